/*
 * Holds one choice as a value, a display text and a selected flag, which are set through the full
 * constructor or the setters and read back unchanged.
 */
package com.cyteno.util.visual;

public class Option {
	
	private String value;
	private String descricao;
	private boolean selected;
	
	/**
	 * Leaves value and descricao null and selected false until the setters are called.
	 */
	public Option(){};
	
	public Option(String value, String descricao, boolean selected){
		this.value = value;
		this.descricao = descricao;
		this.selected = selected;
	}
	
	public void setValue(String value){
		this.value = value;
	}
	
	public void setDescricao(String descricao){
		this.descricao = descricao;
	}
	
	public void setSelected(boolean selected){
		this.selected = selected;
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String getDescricao(){
		return this.descricao;
	}
	
	public boolean getSelected(){
		return this.selected;
	}
}
