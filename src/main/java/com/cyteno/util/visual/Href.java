package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;

/**
 * Componente que monta uma ancora, que somente faz o link de uma pagina para outra.
 */
public class Href extends Field {
	
	/**
	 * Defaults to empty so an unset link renders as href= rather than href=null.
	 */
	private String link = "";
	/**
	 * Armazena o nome da classe usada pelo componente.
	 */
	private String classe = "";

	/**
	 * Constroi o componente Href com o seu tipo sendo HREF.
	 */
	public Href() {
		typeComponent = HREF;
	}

	/**
	 * Constroi o componente Href com o seu tipo sendo HREF e seu nome NAME.
	 * @param name
	 */
	public Href(String name) {
		super(name);
		typeComponent = HREF;
	}
	

	/**
	 * Constroi um objeto do tipo href com o seguintes parametros:
	 * nome = beanComponenteVisual.getNome()
	 * label = beanComponenteVisual.getLabel()
	 * classe = beanComponenteVisual.getClasse()
	 * link = beanComponenteVisual.getEventos()
	 * 
	 * @param beanComponenteVisual
	 */
	public Href(BeanComponenteVisual beanComponenteVisual) {
		super(beanComponenteVisual.getNome());
		typeComponent = HREF;
		setLabel(beanComponenteVisual.getLabel());
		setClasse(beanComponenteVisual.getClasse());
		// The link target is taken from the bean's eventos value.
		setLink(beanComponenteVisual.getEventos());
	}
	/**
	 * Seta o nome da classe CSS usada pelo componente.
	 * @param classe
	 */
	public void setClasse(String classe){
		// This overrides the inherited setClasse, so the bean constructor and getHtml both use
		// this field.
		this.classe = classe;
	}
	/**
	 * Retorna o nome da classe CSS usada pelo componente.
	 * @return
	 */
	public String getClasse(){
		return this.classe;
	}
	/**
	 * Seta o link do componente.
	 * @param link
	 */
	public void setLink(String link){
		this.link = link;
	}
	/**
	 * Retorna o link do componente.
	 * @return
	 */
	public String getLink(){
		return this.link;
	}
	

	/**
	 * Monta o html deste componente.
	 */
	public String getHtml() {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("<a ");
		// href is written without quotes, so the link must not contain spaces or '>' or the
		// attribute ends early.
		sb.append( new StringBuffer( "href=").append(getLink()).toString() );
		sb.append( new StringBuffer(" class='").append(getClasse()).append("'").append(" >").toString() );
		sb.append(getLabel());
		sb.append("</a>");
		
		return sb.toString();
	}
}
