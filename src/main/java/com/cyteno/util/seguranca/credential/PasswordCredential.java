/*
 * Typed credential holding a password, handed unchanged to BaseCredential.
 */
package com.cyteno.util.seguranca.credential;

public class PasswordCredential extends BaseCredential {

    public PasswordCredential( String password ) {
        super( password );
    }
}
