package com.cyteno.util.seguranca.credential;

/**
 * Credencial que guarda o valor com que foi construida.
 */
public class BaseCredential {

    private String valor;

    public BaseCredential(String valor) {
        this.valor = valor;
    }

    public String getValor() {
        return valor;
    }
}
