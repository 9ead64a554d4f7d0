/*
 * Typed credential holding an access code, handed unchanged to BaseCredential.
 */
package com.cyteno.util.seguranca.credential;

public class AccessIdCredential extends BaseCredential {

    public AccessIdCredential(String pCodAcesso) {
        super(pCodAcesso);
    }
}
