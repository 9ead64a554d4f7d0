/*
 * Adds one argument fragment to the parametros of the enclosing TagLov, which joins the fragments
 * into the JavaScript call it writes.
 */
package com.cyteno.util.lov.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class TagLovParametro extends TagSupport {
	private String script = "no";
	private String valor;
	private TagLov pai;
	
	public void setScript(String script) {
		this.script = script;
	}
	
	public void setValor(String valor) {
		this.valor = valor;
	}
	
	public int doStartTag() throws JspException	{
		try {
			pai = (TagLov)TagSupport.findAncestorWithClass(this,TagLov.class);
			String param ;
			// Literal values are quoted, so valor 5 gives +"5,"; otherwise valor is a script
			// expression, so f.value gives +f.value+",".
			if (script.equals("no"))
				param = "+\""+valor+","+'"';
			else
				param = "+"+valor+"+"+'"'+","+'"';				
			
			// Without an enclosing TagLov, pai is null and this call ends as a JspException.
			pai.parametros.add(param);
			return SKIP_BODY;
		}catch(Exception e) {
			throw new JspException(e.toString());
		}
	}
	
	public int doEndTag() throws JspException {		
		return EVAL_PAGE;
	}
	
	public void release() {
		script = "no";
	}
}
