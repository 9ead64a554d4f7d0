package com.cyteno.util.combo.beans;

/**
 * Representa uma opção de um determinado combo. Composto por: 
 * código, descrição e checado/não checado.
 */
public class BtpOpcao {

	/**
	 * PrsCombos fills this from column 1 of the combo query, and descricao from column 2.
	 */
	private String codigo;
	private String descricao;
	/**
	 * This defaults to false; PrsCombos never sets it, so it stays false unless a caller sets it.
	 */
	private boolean checked;
	
	/**
	 * @param codigo o código para determinar esta opção
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	/**
	 * @param descricao a descrição das características desta opção
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @param checked o estado de seleção desta opção
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * @return o código desta opção
	 */
	public String getCodigo() {
		return codigo;
	}
	
	/**
	 * @return as características desta opção
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * @return o estado de seleção desta opção
	 */
	public boolean getChecked() {
		return checked;
	}
	
}
