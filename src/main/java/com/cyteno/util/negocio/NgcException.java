package com.cyteno.util.negocio;

/**
 * Checked exception, so callers must catch or declare it. The message is optional.
 */
public class NgcException extends Exception {

	/**
	 * Instantiates a new ngc exception.
	 */
	public NgcException() {}

	/**
	 * Instantiates a new ngc exception.
	 *
	 * @param msg the msg
	 */
	public NgcException (String msg)
	{
		super (msg);
	}

}
