/*
 * Holds a user's profile name together with the map of system functions granted to it;
 * WISLoginModule builds one at commit and adds it to the Subject's public credentials.
 */
package com.cyteno.util.seguranca.credential;

import java.util.Map;

public class UserPerfilCredential {

    private String perfil;
    private Map funcoesSistema;

    /**
     * Both arguments must be non-null, so getPerfil and toString never see null; the map is stored
     * as given, not copied.
     */
    public UserPerfilCredential(final Map funcoes, final String pPerfil) {
        if (funcoes == null) {
            throw new NullPointerException("UserPerfilCredential() -  O mapa de funções do sistema não pode ser nulo");
        }
        if (pPerfil == null) {
            throw new NullPointerException("UserPerfilCredential() -  O perfil do usuario não pode ser nulo");
        }
        this.funcoesSistema = funcoes;
        this.perfil = pPerfil;
    }

    public String getPerfil() {
        return perfil;
    }

    public Map getFuncoesSistema() {
        return funcoesSistema;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer("Perfil : ").append(getPerfil()).append(", ").toString());
        sb.append(new StringBuffer("Funçoes do Sistema : ").append(getFuncoesSistema().toString()).toString());
        return sb.toString();
    }
}
