/*
 * Nested parameter tag that reads one value from the request, session, application, a constant or
 * a request attribute. It appends that value to the parameter list of the nearest enclosing
 * TagInput.
 */
package com.cyteno.util.tags;

public class TagInputParametro extends javax.servlet.jsp.tagext.TagSupport
{
    private String valor;
    /**
     * Scope names are compared in upper case. An unrecognised scope leaves param null, so nothing
     * is added.
     */
    private String escopo = "REQUEST";
    private String nome;
    private TagInput pai;

    public void setValor(String value)
    {
        this.valor = value;
    }

    public void setEscopo(String value)
    {
        this.escopo = value;
    }

    public void setNome(String value)
    {
        this.nome = value;
    }

    public int doStartTag() throws javax.servlet.jsp.JspException
    {

        try
        {
            // Parameters reach the parent in the order these child tags run.
            this.pai = (TagInput)findAncestorWithClass(this,TagInput.class);
            String param = null;

            if(this.escopo.toUpperCase().equals("REQUEST"))
                param =  pageContext.getRequest().getParameter(this.nome);
            else if(this.escopo.toUpperCase().equals("SESSION"))
                    param = (String)pageContext.getSession().getAttribute(this.nome);
            else if(this.escopo.toUpperCase().equals("APLICATION"))
                    param = (String)pageContext.getServletContext().getAttribute(this.nome);
            else if(this.escopo.toUpperCase().equals("CONSTANT"))
                    param = valor;
            else if(this.escopo.toUpperCase().equals("REQUEST_ATTRIBUTE"))
                    param = (String)pageContext.getRequest().getAttribute(this.nome);
            // Missing values are skipped, so any later parameters shift one position earlier in
            // the parent's list.
            if(param != null)
                this.pai.addParam(param);
            //Limpa Tudo
            pai = null;
            // Resetting escopo makes a reused instance fall back to REQUEST scope.
            valor = null;
            nome = null;
            escopo = "REQUEST";
        }
        catch(Exception e)
        {
            throw new javax.servlet.jsp.JspException(e.toString());
        }
        return	javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    }

    public int doEndTag() throws javax.servlet.jsp.JspException
	{
		return EVAL_PAGE;
	}

	public void release()
	{
	}
}
