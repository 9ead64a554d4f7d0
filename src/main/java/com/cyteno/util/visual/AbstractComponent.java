package com.cyteno.util.visual;

/**
 * Em classes que extendem Abstract Component, ao interir o metodo executa, o framework automaticamente monta a pagina de acordo com os componentes 
 * visuais devolvidos pelorgetHtml da classe extendida.
 *
 */
public abstract class AbstractComponent extends Component{
	/**
	 * Este metodo sempre devera ser implementado, ele devera ser o metodo que ira fazer a logica necessaria para montar a pagina.
	 * @return Component: Este sera a componente chave da logica, dele sera montado o html da pagina.
	 * @throws Exception
	 */
	public abstract Component executa() throws Exception;
	
	/**
	 * Com este metodo o conteudo da pagina eh montada.
	 * @see com.cyteno.util.visual.Component#getHtml()
	 */
	public String getHtml() throws Exception{
		// executa runs again on every getHtml call, so its page logic repeats each time the page
		// is built; a null result makes the next line throw NullPointerException.
		Component c = executa();
		return c.getHtml();
	}
}
