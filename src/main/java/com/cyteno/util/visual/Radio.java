package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;
import com.cyteno.util.bean.BeanValorComponente;

import java.util.ArrayList;
import java.util.List;

/**
 * Componente que monta um grupo de campos radio a partir de uma lista de opcoes.
 * O estado checked tem como valor default false.
 */
public class Radio extends Input {
	/**
	 * Estado do campo radio, se ele foi checkado ou nao.
	 */
	private boolean checked = false;
	
	/**
	 * Lista de opcoes apresentadas pelo campo radio.
	 */
	private List options;

	/**
	 * Constroi o campo radio com o seu tipo RADIO.
	 */
	public Radio() {
		super("RADIO");
		typeComponent = RADIO;
		// Every constructor creates the options list, so add and getHtml never see null.
		options = new ArrayList();
	}

	/**
	 * Constroi o campo radio com o seu tipo RADIO e seu nome NAME.
	 */
	public Radio(String name) {
		super("RADIO", name);
		typeComponent = RADIO;
		options = new ArrayList();
	}

	/**
	 * Constroi o campo radio com o seu tipo RADIO, com o seu nome NAME e seu valor value.
	 */
	public Radio(String name, String value) {
		super("RADIO", name, value);
		typeComponent = RADIO;
		options = new ArrayList();
	}

	/**
	 * Constroi o campo radio com o seu tipo RADIO, com o seu nome NAME e seu valor value e seu estado checked.
	 */
	public Radio(String name, String value, boolean checked) {
		super("RADIO", name, value);
		typeComponent = RADIO;
		this.checked = checked;
		options = new ArrayList();
	}
	

	/**
	 * Constroi o campo radio com os dados e as opcoes do bean beanComponenteVisual.
	 * @param beanComponenteVisual
	 */
	public Radio(BeanComponenteVisual beanComponenteVisual) {
		super("RADIO", beanComponenteVisual.getNome(), beanComponenteVisual.getCodigo());
		typeComponent = RADIO;
		this.options = new ArrayList();
		this.setLabel(beanComponenteVisual.getLabel());
		this.setEnabled(beanComponenteVisual.getHabilitado());
		this.setClasse(beanComponenteVisual.getClasse());
		this.setEventos(beanComponenteVisual.getEventos());
		// Options are copied from the bean in index order, which is also their display order.
		for( int i= 0; i < beanComponenteVisual.getQuantidadeValorComponente(); i++){
			BeanValorComponente opcoesResposta = beanComponenteVisual.getNextValorComponente(i);
			this.add(opcoesResposta);
		}
	}
	
	
	/**
	 * Seta o estado do campo radio, o seu checked.
	 * @param checked
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Retorna o estado do campo radio.
	 * @return
	 */
	public boolean isChecked() {
		return this.checked;
	}

	/**
	 * Monta e retorna o html do campo radio.
	 * @return
	 */
	public String getHtml() {
		// Fixed wrapper: a div with id 011 and a 565-wide single-row table; each option adds one
		// cell.
		String retorno = "<div class=\"modulo\" id=\"011\">"+
		   				 "\t     <table width=\"565\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" >  "+
		   				 "           <tr>";
		int tamanho = 0;
		for(int i = 0; i < options.size(); i++){
			BeanValorComponente bOpcoesResposta = (BeanValorComponente) options.get(i);
			
			// Cell width in percent is ten times the description length, e.g. Sim gives 30; the
			// description must not be null here.
			tamanho = bOpcoesResposta.getDescricao().length()*10;
			
			// All radios share this component's name, so the browser treats them as one group and
			// submits the chosen code.
			retorno += " <td valign=\"top\" width=\""+ tamanho +"%\" >"+
			           "<input name=\""+ this.getName() +"\" type=\"radio\" value=\""+ escapeHtml(bOpcoesResposta.getCodigo()) +"\" class=\"checkmodulo\" "+ 
			            (bOpcoesResposta.getSelecionado()? "CHECKED " : " ") + getEventos()+ " />" + escapeHtml(bOpcoesResposta.getDescricao()) +"</td>   ";
		}
		 
		retorno += "    </tr>  </table></div>";
		
		return retorno;
	}
	
	
	/**
	 * A leading radio with an empty value offers a no-choice option; the options follow inline,
	 * without a table or events.
	 */
	public String getHtmlLista(){
		
		String retorno = "";

		retorno  = "<input name=\""+ this.getName() +"\" type=\"radio\" value=\"\" class=\"checkmodulo\" />Selecione op\u00e7\u00e3o&nbsp;&nbsp;&nbsp;";
		
			for(int i = 0; i < options.size(); i++){
				BeanValorComponente bOpcoesResposta = (BeanValorComponente) options.get(i);
				
				retorno += "<input name=\""+ this.getName() +"\" type=\"radio\" value=\""+ escapeHtml(bOpcoesResposta.getCodigo()) +"\" class=\"checkmodulo\" "+ 
				           (bOpcoesResposta.getSelecionado()? "CHECKED " : " ") + " />" + escapeHtml(bOpcoesResposta.getDescricao()) + "   ";
			}
		
		return retorno;
	}
	
	
	/**
	 * Only BeanValorComponente objects may enter the list, since both render methods cast every
	 * element to that type.
	 */
	public void add(BeanValorComponente opcoesResposta){
		options.add(opcoesResposta);
	}
	
	private static String escapeHtml(String valor) {
		// String.valueOf makes a null code or description render as the text null instead of
		// throwing.
		String texto = String.valueOf(valor);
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
