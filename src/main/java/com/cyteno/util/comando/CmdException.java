package com.cyteno.util.comando;

/**
 * Exceção lançada quando ocorre um erro durante a execução de um
 * <code>Comando</code>.
 */
public class CmdException extends Exception {

	/**
	 * Constrói uma nova CmdException
	 */
	public CmdException() {}
	
	/**
	 * Constrói uma nova CmdException com uma mensagem de erro.
	 * 
	 * @param msg - a mensagem informativa do erro
	 */
	public CmdException(String msg) {
		// The message becomes the exception's detail message, so getMessage returns it.
		super(msg);
	}
}
