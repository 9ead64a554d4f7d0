package com.cyteno.util.persistencia;

/**
 * Checked exception, so callers must catch or declare it. The message is optional.
 */
public class PrsException extends Exception {

	/**
	 * Instantiates a new prs exception.
	 */
	public PrsException() { }

    /**
     * Instantiates a new prs exception.
     *
     * @param msg the msg
     */
    public PrsException(String msg)
    {
      super(msg);
    }

}
