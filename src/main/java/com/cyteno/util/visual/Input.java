package com.cyteno.util.visual;

/**
 * O componente Input implementa a estrutura basica para componentes de entrada de dados.
 * sua estrutura contem a forma de montar em html uma entrada de dados em um formulario,
 * o tipo da entrada, seu valor e o tipo de evento (onClick)
 */
public class Input extends Field {
	/**
	 * Contem o tipo de entrada, podendo ser: TEXT, IMAGE, COMBO, ...
	 */
	private String type;

	/**
	 * O valor padrao da entrada.
	 */
	private String value;

	/**
	 * O tipo do evento CLICK que esta acionado para a entrada, sendo a mesma de tipo BUTTON.
	 */
	private String onClick;
	
	/**
	 * Raw attribute text such as event handlers, inserted into the tag unescaped.
	 */
	private String eventos;

	/**
	 * Constroi o campo input com o seu tipo type.
	 * @param type
	 */
	public Input(String type) {
		this.type = type;
		this.value = "";
	}

	/**
	 * Constroi o campo input com o seu tipo type e seu nome NAME.
	 * @param type
	 * @param name
	 */
	public Input(String type, String name) {
		super(name);
		this.type = type;
		this.value = "";
	}

	/**
	 * Constroi o campo input com o seu tipo type, nome NAME e valor value.
	 * @param type
	 * @param name
	 * @param value
	 */
	public Input(String type, String name, String value) {
		super(name);
		this.type = type;
		this.value = value;
	}
	
	/**
	 * Name and size go to the superclass; type and value are kept here.
	 */
	public Input(String type, String name, String size, String value) {
		super(name,size);
		this.type = type;
		this.value = value;
	}
	
	/**
	 * Seta o tipo do campo.
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Retorna o tipo do campo.
	 * @return
	 */
	public String getType() {
		return this.type;
	}
	
	/**
	 * Seta o valor do campo.
	 * @param value
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Retorna o valor do campo.
	 * @return
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Seta o tipo de evento CLICK para o campo.
	 * @param onClick
	 */
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	/**
	 * Retorna o tipo de evento CLICK usado pelo campo.
	 * @return
	 */
	public String getOnClick() {
		return this.onClick;
	}

	/**
	 * Monta e retorna o html do campo.
	 */
	public String getHtml() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer("<INPUT TYPE='").append((getType() != null) ? getType() : "").append("' ").toString());
		sb.append(new StringBuffer(" NAME='").append((getName() != null) ? getName() : "").append("' ").toString());
		sb.append(new StringBuffer(" ID='").append((getName() != null) ? getName() : "").append("' ").toString());
		// VALUE is escaped so quotes or brackets in the data cannot end the single-quoted
		// attribute; a null value gives VALUE=''.
		sb.append(new StringBuffer(" VALUE='").append((getValue() != null) ? escapeHtml(getValue()) : "").append("' ").toString());
		// Eventos goes in verbatim, so it must already be complete attribute text such as
		// onChange="f()".
		sb.append(new StringBuffer(" ").append(getEventos()).append(" ").toString());
		sb.append(isDisabled() ? " DISABLED " : "");
		sb.append(isReadOnly() == false ? "" : " READONLY ");
		sb.append(new StringBuffer(" CLASS='").append(getClasse()).append("' ").toString());
		sb.append(" > ");
		return sb.toString();
	}
	
	
	
	/**
	 * Same markup as getHtml plus complemento just before the closing bracket; subclasses use it
	 * to add CHECKED or MAXLENGTH. Keep both methods in step when changing attributes.
	 */
	protected String getInputHtml(String complemento) {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer("<INPUT TYPE='").append((getType() != null) ? getType() : "").append("' ").toString());
		sb.append(new StringBuffer(" NAME='").append((getName() != null) ? getName() : "").append("' ").toString());
		sb.append(new StringBuffer(" ID='").append((getName() != null) ? getName() : "").append("' ").toString());
		sb.append(new StringBuffer(" VALUE='").append((getValue() != null) ? escapeHtml(getValue()) : "").append("' ").toString());
		sb.append(new StringBuffer(" ").append(getEventos()).append(" ").toString());
		sb.append(isDisabled() ? " DISABLED " : "");
		sb.append(isReadOnly() == false ? "" : " READONLY ");
		sb.append(new StringBuffer(" CLASS='").append(getClasse()).append("' ").toString());
		sb.append(new StringBuffer(" ").append(complemento).append(" ").toString());
		sb.append(" > ");
		return sb.toString();
	}
	
	public String getEventos(){
		// Null becomes empty so the tag never contains the word null.
		return (this.eventos == null ? "" : this.eventos); 
	}
	public void setEventos(String newEventos){
		this.eventos = newEventos;
	}

	/**
	 * Escapes the five characters that can open markup or end an attribute, e.g. O'Neil & Co
	 * becomes O&#39;Neil &amp; Co. Callers must pass non-null text.
	 */
	private static String escapeHtml(String texto) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
