/*
 * Mutable holder of a table name and Vectors of columns, primary keys and filters; PrsLovs creates
 * one per result row and fills its columns with BtpColuna name and value pairs.
 */
package com.cyteno.util.lov.beans;

import java.util.Vector;

public class BtpTabela { 
	private String nome;
	private Vector colunas;
	private Vector keys;
	private Vector filtros;
	
	public void setFiltros(Vector filtros) {
		this.filtros = filtros;
	}
	
	public void setChavesPrimarias(Vector chaves) {
		keys = chaves;
	}
	
	public Vector getChavesPrimarias() {
		return keys;
	}
	
	public void setColunas(Vector colunas) {
		this.colunas = colunas;
	}
	
	public Vector getColunas() {
		return colunas;
	}
	
	public void setNome(String nm) {
		nome = nm;
	}
	
	public String getNome() {
		return nome;
	}

}
