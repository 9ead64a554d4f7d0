package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;

/**
 * Componente que monta o compomente do tipo BUTTON.
 * Herda sua logica do componente Field e Input.
 */
public class Button extends Input{
	/**
	 * Button overrides the inherited get/setClasse, so this field supplies the CLASS attribute
	 * that getInputHtml writes.
	 */
	private String classe = "";
	/**
	 * Inicia o botao com o seu tipo BUTTON.
	 */
	public Button() {
		super("BUTTON");
		typeComponent = BUTTON;
	}

	/**
	 * Inicia o botao com o seu tipo BUTTON e seu nome NAME.
	 * @param name
	 */
	public Button(String name){
		super("BUTTON", name);
		typeComponent = BUTTON;
	}

	/**
	 * Inicia o botao com o seu tipo BUTTON, seu nome NAME e o seu valor value.
	 * @param name
	 * @param value
	 */
	public Button(String name, String value){
		super("BUTTON", name, value);
		typeComponent = BUTTON;
	}
	
	/**
	 * Inicia o botao com os dados do bean beanComponenteVisual.
	 * @param beanComponenteVisual
	 */
	public Button(BeanComponenteVisual beanComponenteVisual){
		// The bean label becomes both the VALUE attribute, which a browser shows as the button
		// caption, and the component label.
		super("BUTTON", beanComponenteVisual.getNome(), beanComponenteVisual.getLabel());
		typeComponent = BUTTON;
		this.setLabel(beanComponenteVisual.getLabel());
		this.classe = beanComponenteVisual.getClasse();
		this.setEnabled(beanComponenteVisual.getHabilitado()); 
		this.setEventos(beanComponenteVisual.getEventos());
	}
	public void setClasse(String classe){
		this.classe = classe;
	}
	public String getClasse(){
		return this.classe;
	}
		
	/**
	 * Monta e devolve o html deste objeto.
	 */
	public String getHtml() {
		// A button needs no extra attributes, so the complement slot is empty.
		return getInputHtml("");
	}
}
