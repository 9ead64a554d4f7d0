package com.cyteno.util.seguranca.callback;

import java.security.Principal;

import javax.security.auth.callback.Callback;

/**
 * Tells a callback handler whether a user principal exists and carries its user name.
 */
public class AccessUserPrincipalCallback implements Callback {
	
	/** The access user principal. */
	private boolean accessUserPrincipal;
	
	/** The user name. */
	private String userName;
	
	/**
	 * Instantiates a new access user principal callback.
	 *
	 * @param up the up
	 */
	public AccessUserPrincipalCallback(Principal up) {
	        // A null principal leaves userName null.
	        this.accessUserPrincipal = up != null;
	        if (this.accessUserPrincipal){
	        	
	        	this.userName = up.getName();
	        	
	        }
	        	
	    }
	
	/**
	 * Gets the access user principal.
	 *
	 * @return the access user principal
	 */
	public boolean getAccessUserPrincipal() {
	    return accessUserPrincipal;
	}
	
	/**
	 * Sets the access user principal.
	 *
	 * @param accessUserPrincipal the new access user principal
	 */
	public void setAccessUserPrincipal(boolean accessUserPrincipal) {
	    this.accessUserPrincipal = accessUserPrincipal;
	}
	
	/**
	 * Gets the user name.
	 *
	 * @return the user name
	 */
	public String getUserName(){
		return this.userName;
	}
	
	/**
	 * Sets the user name.
	 *
	 * @param userName the new user name
	 */
	public void setUserName(String userName){
		this.userName = userName;
	}

}
