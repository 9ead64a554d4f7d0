package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;

/**
 * Componente que monta o componente do tipo HIDDEN que nao aparece na pagina mas replica dados da mesma.
 * Este componente herda sua logica do componente INPUT.
 *
 */
public class Hidden extends Input {
	/**
	 * Constroi o componente do tipo HIDDEN.
	 */
	public Hidden() {
		// Hidden has no getHtml of its own, so it renders through Input.getHtml without a
		// complement.
		super("HIDDEN");
		typeComponent = HIDDEN;
	}

	/**
	 * Constroi o componente do tipo HIDDEN e o seta com seu nome NAME.
	 * @param name
	 */
	public Hidden(String name) {
		super("HIDDEN", name);
		typeComponent = HIDDEN;
	}

	/**
	 * Constroi o componente do tipo HIDDEN, com o seu nome NAME e o seu valor value.
	 * @param name
	 * @param value
	 */
	public Hidden(String name, String value) {
		super("HIDDEN", name, value);
		typeComponent = HIDDEN;
	}
	
	/**
	 * Constroi o componente do tipo HIDDEN com o nome e o codigo do bean beanComponenteVisual.
	 * @param beanComponenteVisual
	 */
	public Hidden(BeanComponenteVisual beanComponenteVisual) {
		// Only name and codigo are copied from the bean; label, class, events and enabled state
		// keep their defaults.
		super("HIDDEN", beanComponenteVisual.getNome(), beanComponenteVisual.getCodigo());
		typeComponent = HIDDEN;
	}
}
