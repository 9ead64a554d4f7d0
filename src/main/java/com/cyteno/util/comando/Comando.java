package com.cyteno.util.comando;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Comando executado pelo servlet controlador (padrão command).
 */
public interface Comando {

	/**
	 * Executa a lógica dos programas, através do padrão command.
	 * 
	 * @param request Requisição feita ao servlet
	 * @param response Resposta do servlet
	 *  
	 * @return Retorna a localização da próxima página a ser processada
	 * 
	 * @exception Exception - Caso a classe destino 
	 * não esteja inicializada corretamente
	 * @exception CmdException - Quando um erro ocorre durante
	 * a execução do comando
	 */
	public abstract String execute(HttpServletRequest request, 
	HttpServletResponse response) 
	throws Exception, CmdException;
	        
}
