package com.cyteno.util.validation;

/**
 * Interface que padroniza o controle de validacao
 */
public interface Validable{
	
	public boolean isValid() ;

	/**
	 * Reports an invalid state by throwing ValidationException, not through a return value.
	 */
	public void validate() throws ValidationException;
}
