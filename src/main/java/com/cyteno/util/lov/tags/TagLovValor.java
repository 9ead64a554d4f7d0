/*
 * Records one item to field mapping in the enclosing TagLov, which serializes the mappings into
 * its callLov argument; a repeated item replaces the earlier field.
 */
package com.cyteno.util.lov.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class TagLovValor extends TagSupport {
	private String item;
	private String campo;
	private TagLov pai;
	
	public void setItem(String item) {
		this.item = item;
	}
	
	public void setCampo(String campo) {
		this.campo = campo;
	}
		
	public int doStartTag() throws JspException	{
		try {
			pai = (TagLov)TagSupport.findAncestorWithClass(this,TagLov.class);
			// With no enclosing TagLov, pai is null, which ends as a JspException.
			pai.itens.put(item,campo);
			return SKIP_BODY;
		}catch(Exception e) {
			throw new JspException(e.toString());
		}
	}
	
	public int doEndTag() throws JspException {		
		return EVAL_PAGE;
	}

}
