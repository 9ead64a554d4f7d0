package com.cyteno.util.validation;

/**
 * Checked exception lancada por Validable.validate(). The message is optional.
 */
public class ValidationException extends Exception {

	public ValidationException() { }

	public ValidationException(String msg) {
		super(msg);
	}

}
