package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;

/**
 * Componente que monta uma barra de cabecalho de tabela com o seu label.
 * Armazena tambem um alinhamento (align), cujo valor default e left.
 *
 */
public class Barra extends Field {
	/**
	 * Armazena o alinhamento do label do cabecalho dentro da barra.
	 */
	private String align = "left";

	/**
	 * Construtor default que ira iniciar o objeto Barra.
	 */
	public Barra() {
		typeComponent = BARRA;
	}

	/**
	 * Construtor que ira iniciar o objeto, setando seu nome.
	 * @param name
	 */
	public Barra(String name) {
		// typeComponent is assigned after super(name), so BARRA overrides anything the superclass
		// constructor sets.
		super(name);
		typeComponent = BARRA;
	}

	/**
	 * Construtor que ira iniciar o objeto, setando seu nome e seu alinhamento.
	 * @param name
	 * @param align
	 */
	public Barra(String name, String align) {
		super(name);
		typeComponent = BARRA;
		this.align = align;
	}
	
	/**
	 * Construtor que ira iniciar o objeto com os dados do bean beanComponenteVisual.
	 * @param beanComponenteVisual
	 */
	public Barra(BeanComponenteVisual beanComponenteVisual) {
		super(beanComponenteVisual.getNome());
		typeComponent = BARRA;
		// From the bean only name, label and CSS class are taken; alignment stays left.
		setLabel(beanComponenteVisual.getLabel());
		setClasse(beanComponenteVisual.getClasse());
	}

	/**
	 * Seta o alinhamento do label da barra.
	 * @param aling
	 */
	public void setAling(String aling) {
		// Named setAling, but it writes the align field that getAlign returns.
		this.align = aling;
	}

	/**
	 * Retorna o alinhamento do label da barra.
	 * @return
	 */
	public String getAlign() {
		return this.align;
	}

	/**
	 * Monta uma barra simples de cabecalho de tabela contendo o label do componente.
	 */
	public String getHtml() {
		// Fixed one-row table; the label is the only variable content and goes into the h5
		// unchanged.
		StringBuffer sb = new StringBuffer();
		sb.append("<table align=\"center\" class=\"layoutaba\" cellpadding=\"0\" cellspacing=\"0\">");
		sb.append("<tr>    <td height=\"0\" class=\"layoutTopaba2\"></td></tr>");
		sb.append("<tr>");
		sb.append("<td id=\"fundoaba\" ><h5>");
		sb.append(getLabel());
		sb.append("</h5></td>");
		sb.append("</tr>");
		sb.append("</table>");
		return sb.toString();
	}
}
