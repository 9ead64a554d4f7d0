package com.cyteno.util.bean;

import java.util.HashMap;
import java.util.Vector;

/**
 * BeanComponenteVisual é a abstração de um componente visual.
 */
public class BeanComponenteVisual {

  private String label;
  private String tpComponente;
  private String nome;
  private boolean habilitado;
  private boolean readOnly;
  private String tamanho;
  /**
   * Initialized here because the no-argument constructor never assigns it; the other constructors
   * replace it. As a result, every constructor leaves this vector non-null.
   */
  private Vector vetorValorComponente = new Vector();
  private Vector vetorValorComponenteLov;
  private String eventos;
  private String classe;
  private String id;
  private HashMap hmValorAux;
  private String nuOrdemVisual;
  private boolean helpOnline;
  private String eventosHelpOnline;
  private boolean obrigatorio;
  private String dsEventosLov;
  private String nmLov;
  private String nuRegistrosLov;
  private String larguraJanelaLov;
  private String alturaJanelaLov;

  
 
  /**
    * Construtor da classe
    */
   public BeanComponenteVisual() {
	super();
	// The string fields stay null here, but their getters turn null into "". The flags habilitado,
	// readOnly, helpOnline and obrigatorio start false.
	vetorValorComponenteLov = new Vector();
	hmValorAux = new HashMap();
   }

   /**
    * Construtor da classe
    * @param tipoComponente Identificador do tipo de componete
    * @param label texto mostrado para o componente
    * @param nome nome do componente
    */
   public BeanComponenteVisual (String tipoComponente, String label,
                                String nome)
   {
    super();
	// Both vectors and the auxiliary map are created in every constructor, so the add, count and
	// contains methods never meet a null collection.
	hmValorAux = new HashMap();
    vetorValorComponente = new Vector();
    vetorValorComponenteLov = new Vector();
    tpComponente = tipoComponente;
    this.label = label;
    this.nome = nome;
   }


   /**
    * Construtor da classe
    * @param tipoComponente Identificador do tipo de componete
    * @param label texto mostrado para o componente
    * @param nome nome do componente
    * @param eventos eventos do componente
    */
   public BeanComponenteVisual (String tipoComponente, String label,
                                String nome, String eventos)
   {
    super();
	hmValorAux = new HashMap();
    vetorValorComponente = new Vector();
    vetorValorComponenteLov = new Vector();
    tpComponente = tipoComponente;
    this.label = label;
    this.nome = nome;
    this.eventos = eventos;
   }


  /**
	* Texto associado ao campo.
	* @return identificação string do texto
    */
  public String getLabel()
  {
  	// Like the other string getters, this returns "" instead of null, so callers cannot tell an
  	// unset value from an empty one.
  	return (label == null ? "" : label );
  }
  /**
	* Registra o texto associado ao campo.
    * @param newLabel identificação string do texto
    */
  public void setLabel(String newLabel)
  {
  	label = newLabel;
  }

  /**
	* Tipo do campo que identifica o componente visual a ser utilizado.
	* @return identificação do tipo de componente
    */
  public String getTpComponente()
  {
  	return (tpComponente == null ? "" : tpComponente );
  }
  /**
	* Registra o tipo de componente do campo.
    * @param newTpComponente descrição do tipo
    */
  public void setTpComponente(String newTpComponente)
  {
  	tpComponente = newTpComponente;
  }
  /**
	* Nome do campo;
    * @return nome do campo
    */
  public String getNome()
  {
  	return (nome == null ? "" : nome );
  }
  /**
	* Registra o nome do campo.
    * @param newNome nome do campo
    */
  public void setNome(String newNome)
  {
  	nome = newNome;
  }
  /**
	* informa se o campo pode ser acessado ou não.
    * @return Status de habilitado
    */
  public boolean getHabilitado()
  {
  	return habilitado;
  }

  /**
	* Registra se o campo está habilitado.
    * @param newHabilitado Status de habilitado
    */
  public void setHabilitado(boolean newHabilitado)
  {
  	habilitado = newHabilitado;
  }
  
  /**
	* informa se o campo pode ser editado.
    * @return Status de readonly
    */
  public boolean getReadOnly()
  {
  	return readOnly;
  }
  /**
	* Registra se o campo pode ser editado.
    * @param newHabilitado Status de readonly
    */
  public void setReadOnly(boolean newHabilitado)
  {
  	readOnly = newHabilitado;
  }
  /**
	* Tamanho maximo para caracteres de um campo.
    * @return Tamanho máximo.
    */
  public String getTamanho()
  {
  	return (tamanho == null ? "" : tamanho );
  }
  /**
	* Tamanho maximo para caracteres de um campo.
    * @param newTamanho Tamanho máximo.
    */
  public void setTamanho( String newTamanho )
  {
  	tamanho = newTamanho ;
  }

  /**
	* Eventos que serão dispartados através dos botões Lov.
    * @return Eventos.
    */
  public String getDsEventosLov()
  {
  	return (dsEventosLov == null ? "" : dsEventosLov );
  }
  /**
	* Eventos que serão dispartados através dos botões Lov.
    * @param newDsEventosLov Eventos.
    */
  public void setDsEventosLov(String newDsEventosLov)
  {
  	dsEventosLov = newDsEventosLov;
  }

  /**
	* Identificador para o Lov.
    * @return Nome do Lov.
    */
  public String getNmLov()
  {
  	return (nmLov == null ? "" : nmLov );
  }
  /**
	* Identificador para o Lov.
    * @param newNmLov Nome do Lov.
    */
  public void setNmLov(String newNmLov )
  {
  	nmLov = newNmLov;
  }


  /**
	* Retorna o valor do código. (primeiro valor)
    * @return valor do código do componente
    */
  public String getCodigo(){
  	// Reads only the first value, whether or not it is selected. With no values, firstElement
  	// throws NoSuchElementException, so check contemValor first.
  	String retorno = ((BeanValorComponente)vetorValorComponente.firstElement()).getCodigo();
  	return ( retorno == null ? "" : retorno );
  }
  /**
   * Returns the code of the first value marked as selected, in insertion order. It returns "" both
   * when nothing is selected and when the selected value has a null code.
   */
  public String getCodigoSelecionado() {
	Vector vtValorComp = getVetorValorComponente();
	int quantidade =  getQuantidadeValorComponente();
	BeanValorComponente verifica;
	for (int i = 0; i < quantidade; i++) {
		// The cast expects every element to be a BeanValorComponente. Anything else added through
		// the returned vector throws ClassCastException here.
		verifica = (BeanValorComponente) vtValorComp.get(i);
		if (verifica.getSelecionado()) {
			return (verifica.getCodigo() == null ? "" : verifica.getCodigo());
		}
	}
	return "";
  }

  /**
   * Returns the zero-based index of the first selected value, or -1 when none is selected or the
   * vector is empty. When several are selected, only the first counts.
   */
  public int getPosicaoSelecionado() {
	  Vector vtValorComp = getVetorValorComponente();
	  int quantidade =  getQuantidadeValorComponente();
	  BeanValorComponente verifica;
	  for (int i = 0; i < quantidade; i++) {
		  verifica = (BeanValorComponente) vtValorComp.get(i);
		  if (verifica.getSelecionado()) {
			  return i;
		  }
	  }
	  return -1;
  }

  /**
	* Retorna o valor da descrição. (primeiro valor)
    * @return valor da descrição do componente
    */
  public String getDescricao(){
  	// Same precondition as getCodigo: an empty vector throws NoSuchElementException.
  	String retorno = ((BeanValorComponente)vetorValorComponente.firstElement()).getDescricao();
  	return ( retorno == null ? "" : retorno );
  }
  /**
	* Retorna se o valor está selecionado. (primeiro valor)
    * @return status de seleção do componente
    */
  public boolean getSelecionado(){
  	// Same precondition as getCodigo: an empty vector throws NoSuchElementException.
  	return ((BeanValorComponente)vetorValorComponente.firstElement()).getSelecionado();
  }

  /**
	* Registra um valor para o componente na forma de um VO
    * @param valorComponente Valor do componente
    */
  public void setValorComponente(BeanValorComponente valorComponente){
  	// Appends with no check for duplicates or null. A null element makes the first-value and
  	// selection methods throw NullPointerException when they reach it.
  	vetorValorComponente.add(valorComponente);
  }

   /**
     * Registra um valor para o componente através de strings para codigo e descricao
     * @param codigo código do objeto
     * @param descricao descricao do objeto
     * @param selecionado indica se o valor está selecionado
     */

  public void setValorComponente(String codigo, String descricao, boolean selecionado){
  	BeanValorComponente valorComponente = new BeanValorComponente(codigo, descricao, selecionado);
  	vetorValorComponente.add(valorComponente);
  }

	/**
      * Retira e retorna o próximo componente do vetor
      * Retorna null se o vetor estiver vazio
      * @return objeto do tipo BeanValorComponente
      */
	public BeanValorComponente getNextValorComponente(){
      if( vetorValorComponente.isEmpty() ){
      	return null;
      }
    // This consumes the vector. Each call removes the head, so after reading every value,
    // getCodigo, contemValor and getQuantidadeValorComponente see an empty list.
    return (BeanValorComponente) vetorValorComponente.remove(0);
  }

	/**
      * Retorna, sem retirar, o componente na posição informada
      * Retorna null se o vetor estiver vazio
      * @param ind indice no vetor
      * @return objeto do tipo BeanValorComponente
      */
	public BeanValorComponente getNextValorComponente(int ind){
		if( vetorValorComponente.isEmpty() ){
			return null;
		}
 		// The empty check covers only an empty vector. On a non-empty one, an index outside
 		// 0..size-1 still throws ArrayIndexOutOfBoundsException; for example, with 3 values, ind 3
 		// throws.
 		return (BeanValorComponente) vetorValorComponente.elementAt(ind);
	}

  /**
    * Método para obter o vetor de valores do componente
    * @return Vector
    */

  public Vector getVetorValorComponente(){
      // Returns the field itself, not a copy, so changes made through it change this component and
      // the selection methods.
      return vetorValorComponente;
  }

  /**
    * Verifica a existência de valores para componente
    * @return boolean
    */

  public boolean contemValor () {
     return !vetorValorComponente.isEmpty();
  }

	/**
	 * Método para obter a quantidade de valorComponente do componente
	 * @return quantidade de valores
	 */
	public int getQuantidadeValorComponente(){
		return vetorValorComponente.size();
	}

  /**
	* Eventos que serão disparados no componente.
    * @return Eventos.
    */
  public String getEventos()
  {
  	return (eventos == null ? "" : eventos );
  }
  
  /**
	* Eventos que serão disparados no componente.
    * @param newEventos Eventos
    */
  public void setEventos(String newEventos)
  {
  	eventos = newEventos;
  }

  /**
	* Informa o nome da classe que foi aplicada ao componente.
    * @return Nome da classe
    */
  public String getClasse()
  {
  	return (classe == null ? "" : classe );
  }
  /**
	* Informa o nome da classe que foi aplicada ao componente.
    * @param newClasse Nome da classe
    */
  public void setClasse(String newClasse )
  {
  	classe = newClasse;
  }


  public void setId(String id) {
	this.id = id;
  }

  public String getId(){
    return id == null ? "" : id; 
  }

  public Object getHmValorAux(String key) {
	// A missing key and a key mapped to null both come back as "", so the result is never null.
	return (hmValorAux.get(key) == null ? "" : hmValorAux.get(key));
  }
  public void setHmValorAux(String key,Object objeto) {
	hmValorAux.put(key, objeto);
  }

  public void setNuOrdemVisual(String newNuOrdemVisual){
    nuOrdemVisual = newNuOrdemVisual;
  }
  public String getNuOrdemVisual(){
    return nuOrdemVisual == null ? "" : nuOrdemVisual;
  }
  
 public boolean getHelpOnline() {
	 return helpOnline;
 }
 
 public void setHelpOnline(boolean newhelpOnline) {
   helpOnline = newhelpOnline;
 }

 public void setEventosHelpOnline(String newEventosHelpOnline) {
   eventosHelpOnline = newEventosHelpOnline;
 }

 public String getEventosHelpOnline() {
    return eventosHelpOnline == null ? "" : eventosHelpOnline;
 }
 
 public void setObrigatorio(boolean newObrigatorio) {
   obrigatorio = newObrigatorio;
 }
 
 public boolean getObrigatorio() {
   return obrigatorio;
 }
  /**
    * informa a altura da janela de lov
    * 
    * @return altura da janela de lov
    */
  public String getAlturaJanelaLov() {
	return (alturaJanelaLov != null ? alturaJanelaLov : "");
  }
  /**
    * seta a altura da janela de lov
    * 
    * @param alturaJanelaLov altura da janela
    */
  public void setAlturaJanelaLov(String alturaJanelaLov) {
	this.alturaJanelaLov = alturaJanelaLov;
  }
  /**
    * Informa a largura da janela de lov
    * 
    * @return Largura da janela de lov
    */
  public String getLarguraJanelaLov() {
	return (larguraJanelaLov != null ? larguraJanelaLov : "");
  }
  /**
    * Seta a largura da janela de lov
    * 
    * @param larguraJanelaLov Largura que sera utilizada para a janela
    */
  public void setLarguraJanelaLov(String larguraJanelaLov) {
	this.larguraJanelaLov = larguraJanelaLov;
  }
  /**
    * informa o numero de registros retornados para a LOV especificada
    * 
    * @return quantidade retornada da Lov
    */
  public String getNuRegistrosLov() {
	return (nuRegistrosLov != null ? nuRegistrosLov : "");
  }
  /**
    * seta o numero de registros retornados para a LOV especificada
    * 
    * @param nuRegistrosLov Número de registros que serão retornados para a Lov
    */
  public void setNuRegistrosLov(String nuRegistrosLov) {
	this.nuRegistrosLov = nuRegistrosLov;
  }
  /**
    * Informa um conjunto de BeanValorComponenteLov, contendo as informacoes para os parametros de Lov
	* 
    * @param valorComponenteLov Objeto que define os parametros para uma lov
    */
  public void setValorComponenteLov(BeanValorComponenteLov valorComponenteLov){
  	vetorValorComponenteLov.add(valorComponenteLov);
  }
  /**
    * Informa um conjunto de valores para BeanValorComponenteLov, que possui as definições de parametros de uma Lov
	* 
    * @param codigoTipoParam Codigo utilizado pela Lov
    * @param descricaoCampo Descricao utilizada pela Lov
    * @param nuOrdemCampo Informa numero de ordem para valor objto
    */
  public void setValorComponenteLov(String codigoTipoParam, String descricaoCampo, String nuOrdemCampo){
  	BeanValorComponenteLov valorComponenteLov = new BeanValorComponenteLov(codigoTipoParam, descricaoCampo, nuOrdemCampo);
  	vetorValorComponenteLov.add(valorComponenteLov);
  }
  /**
    * Retira e retorna o proximo valor contido no vetor
    * Retorna null se o vetor estiver vazio
    * @return BeanValorComponenteLov
    */
  public BeanValorComponenteLov getNextValorComponenteLov(){
	if( vetorValorComponenteLov.isEmpty() ){
		return null;
	}
	// Removes the head, draining the Lov parameters; a second pass over them finds the vector
	// empty.
	return (BeanValorComponenteLov) vetorValorComponenteLov.remove(0);
  }
  /**
    * Retorna, sem retirar, o valor na posição informada do vetor
    * Retorna null se o vetor estiver vazio
    * @param ind indice no vetor
    * @return BeanValorComponenteLov
    */
  public BeanValorComponenteLov getNextValorComponenteLov(int ind){
	  if( vetorValorComponenteLov.isEmpty() ){
		  return null;
	  }
	  // Only an empty vector yields null. An index past the last element throws
	  // ArrayIndexOutOfBoundsException.
	  return (BeanValorComponenteLov) vetorValorComponenteLov.elementAt(ind);
  }
  /**
    * Método para obter o vetor de valores de Lov do componente
    * @return Vector
    */
  public Vector getVetorValorComponentelLov(){
	  // Returns the live vector, not a copy.
	  return vetorValorComponenteLov;
  }
  /**
    * Verifica a existência de valores de Lov para componente
    * @return boolean
    */
  public boolean contemValorLov() {
	 return !vetorValorComponenteLov.isEmpty();
  }
  /**
	* Método para obter a quantidade de valorComponente para uma Lov.
	* @return quantidade de valores da Lov
	*/
  public int getQuantidadeValorComponenteLov(){
	return vetorValorComponenteLov.size();
  }

}
