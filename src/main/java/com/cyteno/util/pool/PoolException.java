package com.cyteno.util.pool;

/**
 * Checked exception, so callers must catch or declare it. The message is optional.
 */
public class PoolException extends Exception {

	/**
	 * Instantiates a new pool exception.
	 */
	public PoolException() {
		super();
	}

	/**
	 * Instantiates a new pool exception.
	 *
	 * @param msg the msg
	 */
	public PoolException(String msg) {
		super(msg);
	}
	
}
