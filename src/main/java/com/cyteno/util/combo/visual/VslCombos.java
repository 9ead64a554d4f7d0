package com.cyteno.util.combo.visual;

import com.cyteno.util.combo.beans.BtpOpcao;
import com.cyteno.util.combo.negocio.NgcCombos;
import com.cyteno.util.negocio.NgcException;
import com.cyteno.util.visual.VslException;

import java.util.Vector;

/**
 * Esta classe é responsável por gerar os combos no formato HTML.
 */
public class VslCombos {

	 /**
	 * Obtem o combo requisitado.
	 * 
	 * @param key A chave de identificação da query de montagem deste combo
	 * @param params Parâmetros utilizados na construção da query deste combo
	 * @param regsChecked Códigos das opções marcadas
	 * 
	 * @return As opções do combo em HTML
	 * 
	 * @throws VslException se ocorrer algum problema no método
	 * 
	 * @see com.cyteno.util.db.conf.Queries#getQuery
	 */
	public static String getCombo(String key, 
	Vector params, Vector regsChecked) throws VslException {
		// This stays empty when the query returns no rows.
		String opcoes = "";

        try {
		    Vector registros = null;
            try {
            	registros = NgcCombos.getInstancia().getOpcoes(key, params);
            } catch(NgcException e) {
            	// The outer catch wraps this exception again, so the final message holds both
            	// texts.
            	throw new VslException(e.toString());
            }
	
		    // Each row becomes <option value="code" selected>description</option>. The selected
		    // attribute appears only when regsChecked holds the code. regsChecked must not be null
		    // whenever any row is returned.
		    for (int k = 0; k < registros.size(); k++) {
				opcoes += "<option value=\"" 
				         + ((BtpOpcao)registros.get(k)).getCodigo() + '"' 
				         + (regsChecked.contains(((BtpOpcao)registros.get(k)).getCodigo()+"") 
				         ? " selected" : "") + ">"
				         + ((BtpOpcao)registros.get(k)).getDescricao() + "</option>"; 
		    }
        } catch(Exception e) {
        	e.printStackTrace(System.out);
        	throw new VslException(e.toString());
        } 
	    return opcoes; 
	}	

}
