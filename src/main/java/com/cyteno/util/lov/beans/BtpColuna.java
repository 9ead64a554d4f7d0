package com.cyteno.util.lov.beans;

/**
 * Uma coluna de um registro da lov: o nome da coluna e o seu valor.
 */
public class BtpColuna {
	private String nome;
	private String valor;

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getValor() {
		return valor;
	}
}
