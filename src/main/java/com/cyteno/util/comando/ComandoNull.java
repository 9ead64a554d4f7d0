package com.cyteno.util.comando;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 * Este <code>Comando</code> simplesmente nao executa nada, somente 
 * repassa o controle da aplicacao para outra pagina.
 */
public class ComandoNull implements Comando {

    /**
     * This is fixed when the command is built, so every request handled by this command goes to
     * the same place.
     */
    private String proximo;
    
    /**
     * Cria um comando null
     * 
     * @param proximo - Para onde direcionar o controle do servlet
     */
    public ComandoNull(String proximo) {
        this.proximo = proximo;
    }

    /**
     * @see com.cyteno.util.comando.Comando#execute(HttpServletRequest, HttpServletResponse)
     */    
    public String execute(HttpServletRequest request, 
    HttpServletResponse res) throws CmdException {
        // The request and response are ignored; the stored path is returned as it is, even if it
        // is null.
        return proximo;    
    }      
    
}
