package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;

/**
 * Componente que monta o campo checkbox se sua caixa for checkada ou nao.
 * Sua logica proprio é a propria logica de um objeto Input.
 */
public class CheckBox extends Input {
	/**
	 * Armazena o status do componente checkbox se foi checkado ou nao.
	 */
	private boolean checked = false;

	/**
	 * Constroi o componente com o tipo de campo CHECKBOX.
	 */
	public CheckBox() {
		// The string sets the HTML TYPE attribute; typeComponent is the separate constant used for
		// internal control.
		super("CHECKBOX");
		typeComponent = CHECKBOX;
	}

	/**
	 * ConstrOi o componente com o tipo de campo CHECKBOX e com o nome NAME. 
	 * @param name
	 */
	public CheckBox(String name) {
		super("CHECKBOX", name);
		typeComponent = CHECKBOX;
	}

	/**
	 * Constroi o componente com o tipo de campo CHECKBOX, seu nome NAME e o seu valor value.
	 * @param value
	 */
	public CheckBox(String name, String value) {
		super("CHECKBOX", name, value);
		typeComponent = CHECKBOX;
	}

	/**
	 * Constroi o componente com o tipo de campo CHECKBOX, seu nome NAME, seu valor value e seu checked se for o caso.
	 * @param name
	 * @param value
	 * @param checked
	 */
	public CheckBox(String name, String value, boolean checked) {
		super("CHECKBOX", name, value);
		typeComponent = CHECKBOX;
		// checked affects output only through getHtml; the other constructors leave it false.
		this.checked = checked;
	}
	
	/**
	 * Constroi o componente com os dados do bean beanComponenteVisual.
	 * @param beanComponenteVisual
	 */
	public CheckBox(BeanComponenteVisual beanComponenteVisual) {
		// The bean codigo becomes the VALUE sent when the box is ticked; selecionado sets the
		// initial checked state.
		super("CHECKBOX", beanComponenteVisual.getNome(), beanComponenteVisual.getCodigo());
		typeComponent = CHECKBOX;
		this.setLabel(beanComponenteVisual.getLabel());
		this.checked = beanComponenteVisual.getSelecionado();
		this.setEnabled(beanComponenteVisual.getHabilitado()); 
		this.setEventos(beanComponenteVisual.getEventos());
		this.setClasse(beanComponenteVisual.getClasse());
	}
	
	/**
	 * Seta o status do valor do campo CHECKBOX, para se ele foi selecionado ou nao.
	 * @param checked
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Retorna true se o componente estiver sido checkado.
	 * @return
	 */
	public boolean isChecked() {
		return this.checked;
	}

	/**
	 * Monta e retorna o html do componente.
	 */
	public String getHtml() {
		// CHECKED travels in the complement slot, so it lands after CLASS and just before the
		// closing bracket; unchecked adds nothing.
		return getInputHtml(this.isChecked() ? " CHECKED " : "");
	}
}
