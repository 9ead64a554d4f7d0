/*
 * Typed credential holding a username, handed unchanged to BaseCredential.
 */
package com.cyteno.util.seguranca.credential;

public class UsernameCredential extends BaseCredential {

    public UsernameCredential( String username ) {
        super( username );
    }
}
