/*
 * JSP body tag that turns the first element of its body into a list-of-values launcher. Nested
 * TagLovValor and TagLovParametro tags fill itens and parametros while the body runs. doAfterBody
 * then inserts an onClick attribute that calls callLov or callLovMultiSelect just before the
 * body's first '>', writes the result out, and resets its per-use state.
 */
package com.cyteno.util.lov.tags;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class TagLov extends BodyTagSupport {
	private String nomeLov;
	private String propriedades;
	private String friendly = "no";
	private int numRegistros = 10;
	private String multiSelect = "no";
	private int numColunas;
	private String filtroInicial = "";
	private String onSelect = "";
	/**
	 * Item to field pairs added by nested TagLovValor tags; they are serialized in HashMap
	 * iteration order.
	 */
	HashMap itens = new HashMap();
	Vector parametros = new Vector();
	
	public void setNomeLov(String nomeLov) {
		this.nomeLov = nomeLov;
	}	
	
	public void setNumColunas(String numColunas) {
		this.numColunas = Integer.parseInt(numColunas);
	}
	
	public void setMultiSelect(String multiSelect) {
		this.multiSelect = multiSelect;
	}
	
	public void setOnSelect(String onSelect) {
		this.onSelect = onSelect;
	}
		
	public void setFriendly(String friendly) {
		this.friendly = friendly;
	}
		
	public void setFiltroInicial(String filtroInicial) {
		this.filtroInicial = filtroInicial;
	}	
	public void setPropriedades(String propriedades) {
		this.propriedades = propriedades;
	}
	
	public void setNumRegistros(String num) {
		numRegistros = Integer.parseInt(num);
	}	
	
	public int doAfterBody() throws JspException {
		try {
			String content = bodyContent.getString();	
			Object[] keys = itens.keySet().toArray();
			String maps = "";			
			for (int k=0;k<keys.length;k++)
				maps += ""+keys[k]+","+itens.get(keys[k])+",";
			
			String params = "";
			if (parametros.size() > 0) {
				// Each fragment starts with '+'. For the values x and y this yields +"x,"+"y,",
				// and dropping the first character leaves the JavaScript expression "x,"+"y,".
				for (int k=0;k<parametros.size();k++)
					params += parametros.get(k);				
				// drop the leading '+' of the first parameter
				params = params.substring(1,params.length());
			}else
				params = "\"\"";
				
			String link = "";
			if (multiSelect.equals("no")) {
				// Throws when the body has no '>', which surfaces as a JspException. For example,
				// <a href='#'>Pick</a> becomes <a href='#' onClick='...'  >Pick</a>.
				link = content.substring(0,content.indexOf(">"));
				// filtroInicial is appended without quotes, so the browser reads it as a
				// JavaScript expression.
				link += " onClick='javascript:callLov("+
					'"'+nomeLov+'"'+","+
					'"'+maps+'"'+","+
					params+","+
					'"'+propriedades+'"'+","+
					'"'+friendly+'"'+","+
					'"'+numRegistros+'"'+","+
					'"'+onSelect+'"'+","+
					filtroInicial+")'"+"  ";
					
				
				link += content.substring(content.indexOf(">"),content.length());
			}else {
				link = content.substring(0,content.indexOf(">"));
				// The multi-select call takes no initial filter argument.
				link += " onClick='javascript:callLovMultiSelect("+
					'"'+nomeLov+'"'+","+
					'"'+maps+'"'+","+
					params+","+
					'"'+propriedades+'"'+","+
					'"'+friendly+'"'+","+
					'"'+numRegistros+'"'+","+
					'"'+onSelect+'"'+")'"+"  ";
				
				link += content.substring(content.indexOf(">"),content.length());				
			}
			
			// Attributes are reset to their defaults because the container may reuse this
			// instance; nomeLov and numColunas keep their last values.
			itens = new HashMap();
			parametros = new Vector();
			propriedades = "";
			friendly = "no";
			numRegistros = 10;
			multiSelect = "no";
			onSelect = "";
			filtroInicial = "";
			
			bodyContent.clearBody();
			bodyContent.print(link);
			bodyContent.writeOut(getPreviousOut());
			return SKIP_BODY;
			
		}catch(Exception e) {
			throw new JspException(e.toString());
		}
	}

	public void release() {
		
	}
}
