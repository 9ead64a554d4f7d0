package com.cyteno.util.visual;

/**
 * Componente base para construcao dos componentes do modulo. E extendida pelos componentes que irao montar paginas e seus respectivos sub-componentes.
 *
 */
public abstract class Component {
	/**
	 * Indicador de que componente se esta montando, usado como base de controle dos demais componentes.
	 */
	public int typeComponent;
	
	/**
	 * Este metodo e o principal chamado pelas demais classes ao montar o html da pagina.
	 * @return Este metodo devera sempre devolver o codigo html que monta o componente.
	 * @throws Exception
	 */
	public abstract String getHtml() throws Exception;
}
