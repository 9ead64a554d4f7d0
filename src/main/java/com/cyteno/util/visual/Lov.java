package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;
import com.cyteno.util.bean.BeanValorComponenteLov;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Componente que contem um input do tipo texto que possui atrelado a si uma lov (list of value)
 * Este componente herda sua logica do componente INPUT mas difere dele pela chamada de eventos
 * para chamar a lov, e controla os valores e parametros das mesma.
 *
 */
public class Lov extends Input {
	/**
	 * Armazena o tamanho maximo do campo.
	 */
	private String maxlenght = "";
	
	/**
	 * Lista os eventos adicionais chamados pela lov.
	 */
	private String dsEventosLov;
	
	/**
	 * Armazena o nome da lov usado especificadamente pelo campo.
	 */ 
	private String nmLov;
	
	/**
	 * Numero de registros.
	 */
	private String nuRegistros;
	
	/**
	 * Armazena a largura da janela onde e montada a lov.
	 */
	private String larguraJanelaLov;
	
	/**
	 * Armazena a altura da janela para a lista de valores da lov.
	 */
	private String alturaJanelaLov;
	
	/**
	 * Lista com os parametros da lov.
	 */
	private ArrayList parametrosLov;
	
	/**
	 * Vetor com os valores da lista de valores da lov.
	 */
	private ArrayList valoresLov;

	/**
	 * Contrutor default do objeto, que ira montar um campo do tipo LOV.
	 */
	public Lov() {
		// The TYPE attribute becomes LOV while typeComponent is TEXT; the bean constructor uses
		// TEXT for both.
		super("LOV");
		typeComponent = TEXT;
	}

	/**
	 * Contrutor que ira montar um campo do tipo LOV e ira seta-lo com o nome NAME.
	 * @param name
	 */
	public Lov(String name) {
		super("LOV", name);
		typeComponent = TEXT;
	}

	/**
	 * Contrutor que ira montar um campo do tipo LOV e ira seta-lo com o nome NAME e o valor value.
	 * @param name
	 * @param value
	 */
	public Lov(String name, String value) {
		super("LOV", name, value);
		typeComponent = TEXT;
	}

	/**
	 * Contrutor que ira montar um campo do tipo LOV e ira seta-lo com o nome NAME e o valor value.
	 * Alem disto sera setado neste metodo o tamanho maximo atraves de value maxlenght.
	 * @param name
	 * @param value
	 * @param maxlenght
	 */
	public Lov(String name, String value, String maxlenght) {
		super("LOV", name, value);
		typeComponent = TEXT;
		this.maxlenght = maxlenght;
	}
	
	/**
	 * Contrutor que ira montar o campo com os dados do bean beanComponenteVisual,
	 * separando os parametros (tipo "1") e os valores (tipo "2") da lov.
	 * @param beanComponenteVisual
	 */
	public Lov(BeanComponenteVisual beanComponenteVisual) {
		// Only this constructor creates the parameter and value lists; with the other constructors
		// insereLovValor and insereLovParametro throw NullPointerException, while the size getters
		// report 0.
		super("TEXT", beanComponenteVisual.getNome(), beanComponenteVisual.getCodigo());
		typeComponent = TEXT;
		this.setLabel(beanComponenteVisual.getLabel());
		this.maxlenght = beanComponenteVisual.getTamanho();
		this.setEnabled(beanComponenteVisual.getHabilitado()); 
		this.setEventos(beanComponenteVisual.getEventos());
		this.setReadOnly(beanComponenteVisual.getReadOnly());
		this.setClasse(beanComponenteVisual.getClasse());
		this.setDsEventosLov(beanComponenteVisual.getDsEventosLov());
		this.setNmLov(beanComponenteVisual.getNmLov());
		this.setNuRegistros(beanComponenteVisual.getNuRegistrosLov());
		this.setLarguraJanelaLov(beanComponenteVisual.getLarguraJanelaLov());
		this.setAlturaJanelaLov(beanComponenteVisual.getAlturaJanelaLov());
		
		this.parametrosLov = new ArrayList(); 
		this.valoresLov = new ArrayList();
		
		// Type code 1 marks a parameter and 2 a value; null entries and any other code are
		// dropped.
		if(beanComponenteVisual.getQuantidadeValorComponenteLov() > 0){
			Iterator i = beanComponenteVisual.getVetorValorComponentelLov().iterator();
			while(i.hasNext()){
				BeanValorComponenteLov objValorParam = (BeanValorComponenteLov) i.next();
		
				if( (objValorParam != null) && (objValorParam.getCodigoTipoParametro().equals("1")) ){
					this.insereLovParametro(objValorParam);
				}
				else if( (objValorParam != null) && (objValorParam.getCodigoTipoParametro().equals("2")) ){			
					this.insereLovValor(objValorParam);
				}
			}
		}
	}

	/**
	 * Seta o tamanho maximo do campo atraves de value maxlenght.
	 * @param maxlenght
	 */
	public void setMaxlenght(String maxlenght) {
		this.maxlenght = maxlenght;
	}

	/**
	 * Retorna o tamanho maximo do campo.
	 * @return
	 */
	public String getMaxlenght() {
		return this.maxlenght;
	}
	/**
	 * Seta os eventos adicionais chamados pela lov.
	 * @param dsEventosLov
	 */
	public void setDsEventosLov(String dsEventosLov){
		this.dsEventosLov = dsEventosLov;
	}
	
	/**
	 * Retorna os eventos adicionais chamados pela lov.
	 * @return
	 */
	public String getDsEventosLov(){
		return this.dsEventosLov;
	}
	/**
	 * Seta o nome da lov usado pelo campo.
	 * @param nmLov
	 */
	public void setNmLov(String nmLov){
		this.nmLov = nmLov;
	}
	/**	
	 * Devolve o nome da lov usado pelo campo.
	 * @return
	 */
	public String getNmLov(){
		return this.nmLov;
	}
	/**
	 * Retorna a altura da janela da lista de valores da lov.
	 * @return
	 */
	public String getAlturaJanelaLov(){
		// The window size and record count getters return empty for null so the generated script
		// never contains null.
		return this.alturaJanelaLov != null ? this.alturaJanelaLov : "";
	}
	/**
	 * Seta a altura da janela onde a lista de valores da lov.
	 * @param alturaJanelaLov
	 */
	public void setAlturaJanelaLov(String alturaJanelaLov){
		this.alturaJanelaLov = alturaJanelaLov;
	}
	/**
	 * Retorna a largura da janela da lista de valores da lov.
	 * @return
	 */
	public String getLarguraJanelaLov(){
		return this.larguraJanelaLov != null ? this.larguraJanelaLov : "";
	}
	
	/**
	 * Seta a largura da janela da lista de valres da lov.
	 * @param larguraJanelaLov
	 */
	public void setLarguraJanelaLov(String larguraJanelaLov){
		this.larguraJanelaLov = larguraJanelaLov;
	}
	
	/**
	 * Retorna a quantidade de registros retornado na busca da lov.
	 * @return
	 */
	public String getNuRegistros(){
		return this.nuRegistros != null ? this.nuRegistros : "";
	} 
	
	/**
	 * Seta a quantidade de registros buscados na lov.
	 * @param nuRegistros
	 */
	public void setNuRegistros(String nuRegistros){
		this.nuRegistros = nuRegistros;
	} 
	
	/**
	 * Insere os valores a serem exibidos na lista de valores retornados pela lov.
	 * @param novoValor
	 */
	public void insereLovValor(BeanValorComponenteLov novoValor){
		valoresLov.add(novoValor);
	}
	
	/**
	 * Insere os parametros enviados pela lov para a requisicao da lista de valores.
	 * @param novoParametro
	 */
	public void insereLovParametro(BeanValorComponenteLov novoParametro){
		parametrosLov.add(novoParametro);
	}
	
	/**
	 * retorna os parametros enviados pela lov.
	 * @return
	 */
	public ArrayList getParametrosLov(){
		   // Sorts the stored list in place on every call, so callers see, and the field keeps,
		   // the reordered list.
		   return this.ordenaCampos(parametrosLov);
	}
	
	/**
	 * Retorna os valores retornados pela lov.
	 * @return
	 */
	public ArrayList getValoresLov(){
		   return this.ordenaCampos(valoresLov);
	}
	
	public int getTamanhoParametrosLov(){
		// A missing list counts as 0, so getHtml also works for a Lov built without the bean.
		return parametrosLov != null ? parametrosLov.size() : 0;
	}
	public int getTamanhoValoresLov(){
		return valoresLov != null ? valoresLov.size() : 0;
	}
	
	
	/**
	 * Ordena a lista pelo numero de ordem do campo; campos sem ordem vao para o final.
	 * @param lista
	 * @return
	 */
	public ArrayList ordenaCampos(ArrayList lista){
		// Bubble sort by nuOrdemCampo, in place, returning the same list. An empty order counts as
		// Integer.MAX_VALUE and sinks to the end; non-numeric text throws NumberFormatException.
		// It swaps only on strictly greater, so equal orders keep insertion order. Example: orders
		// 3, empty, 1 become 1, 3, empty.
		BeanValorComponenteLov beanAnterior = null;
		BeanValorComponenteLov beanPosterior = null; 
		String nuOrdemCampoAnterior = null;
		String nuOrdemCampoPosterior = null;
		int nuOrdemCampoAnteriorInt = 0;
		int nuOrdemCampoPosteriorInt = 0;
		
		for(int i=0; i< lista.size()-1; i++) {
			for(int j=0; j< lista.size() - (1+i); j++){
				beanAnterior = (BeanValorComponenteLov)lista.get(j);
				beanPosterior = (BeanValorComponenteLov)lista.get(j+1);
	
				nuOrdemCampoAnterior = beanAnterior.getNuOrdemCampo();
				nuOrdemCampoPosterior = beanPosterior.getNuOrdemCampo();
				
				nuOrdemCampoAnteriorInt = nuOrdemCampoAnterior.equals("") ? Integer.MAX_VALUE: Integer.parseInt(nuOrdemCampoAnterior);
				nuOrdemCampoPosteriorInt = nuOrdemCampoPosterior.equals("") ? Integer.MAX_VALUE : Integer.parseInt(nuOrdemCampoPosterior);
				
				if(nuOrdemCampoAnteriorInt > nuOrdemCampoPosteriorInt){
					// Swaps neighbours j and j+1 by removing the later one and reinserting it at
					// j.
					lista.remove(j+1);
					lista.add(j, beanPosterior);
				}
			}
		}
		return lista;
	}
	
	
	/**
	 * Monta o html do campo texto juntamente com o seu botao de lov.
	 */
	public String getHtml() {
		// MAXLENGTH rides in the complement slot of the text input.
		String strHtml = getInputHtml(new StringBuffer(" MAXLENGTH='").append(getMaxlenght()).append("' ").toString());
		
		StringBuffer lov_valor = new StringBuffer();
		StringBuffer lov_parametro = new StringBuffer();
		StringBuffer lovHtml  = new StringBuffer();
		   
		// The value list is always a quoted string, "" when there are no values.
		lov_valor.append("\"");
		if(this.getTamanhoValoresLov() > 0){
			Iterator i = this.getValoresLov().iterator();
			while(i.hasNext()){
				BeanValorComponenteLov valor = (BeanValorComponenteLov)i.next();
				// Each value adds its description, its order and a trailing comma, e.g. Nome/1 and
				// Cod/2 give "Nome,1,Cod,2,"; String.valueOf prints a null description as null.
				lov_valor.append(new StringBuffer(String.valueOf(valor.getDescricaoCampo())).append(",").append(valor.getNuOrdemCampo()).append(",").toString());
			}
		}
		lov_valor.append("\"");
		
		if(this.getTamanhoParametrosLov() > 0 ){
			Iterator i = this.getParametrosLov().iterator();
			while(i.hasNext()){
				BeanValorComponenteLov parametro = (BeanValorComponenteLov)i.next();
				// Each parameter adds a script expression that reads that field's current value
				// from the first form, joined to the previous one by '+'.
				if(lov_parametro.length() > 0)
					lov_parametro.append("+");
				lov_parametro.append(new StringBuffer("document.forms[0].").append(parametro.getDescricaoCampo()).append(".value+").toString());
				lov_parametro.append("\",\"");
			}
		}
		if(lov_parametro.length() == 0)
			lov_parametro.append("\"\"");
		
		// The lookup button follows the text input; its name is btLov plus the field name.
		lovHtml.append(new StringBuffer("<input type=\"button\" name=\"btLov").append(getName()).append("\" id=\"btlov1\" class=\"botaoLupa\" ").toString());
		// Argument order for callLov: lov name, value list, parameter list, window features,
		// "yes", record count, extra events, current field value. It must match the client-side
		// callLov.
		lovHtml.append(new StringBuffer("onClick='javascript:callLov(\"").append(getNmLov()).append("\",").toString());
		lovHtml.append(new StringBuffer().append(lov_valor).append(",").toString());
		lovHtml.append(new StringBuffer().append(lov_parametro).append(",").toString());
		// Width and height form one features string, e.g. 400 and 300 give "width=400,height=300".
		lovHtml.append(new StringBuffer("\"width=").append(getLarguraJanelaLov()).append(",").toString());
		lovHtml.append(new StringBuffer("height=").append(getAlturaJanelaLov()).append("\",").toString());
		lovHtml.append("\"yes\",");
		lovHtml.append(new StringBuffer("\"").append(getNuRegistros()).append("\",").toString());
		lovHtml.append(new StringBuffer("\"").append(getDsEventosLov()).append("\",").toString());
		// The field's own current value is passed last, read by name from the first form.
		lovHtml.append(new StringBuffer("document.forms[0].").append(getName()).append(".value)'>").toString());
		
		
		return new StringBuffer(strHtml).append(lovHtml).toString();
	}
}
