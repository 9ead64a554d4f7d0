/*
 * Renders a select element from the tag attributes, the body content and option markup returned by
 * VslCombos.getCombo. Child TagInputParametro tags call addParam in the order they appear to build
 * the query parameters. doAfterBody also passes along the request values already submitted under
 * the field name. It then resets its fields and writes the markup in place of the body.
 */
package com.cyteno.util.tags;

import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Tag que monta uma combo (select) com o conteúdo do corpo seguido das opções geradas pela consulta,
 * usando os parâmetros informados pelas tags filhas na ordem em que foram colocados.
 * Usada para mostrar combos ajustáveis e parametrizadas na tela
 */
public class TagInput extends BodyTagSupport
{

  /**
   * Each event setter appends to this string. For example, setOnChange("f()") then
   * setOnBlur("g()") gives "onChange='f()' onBlur='g()' ".
   */
  private String eventos = "";
  private String query;
  private String tipo;
  private String nome;
  private java.util.Vector params;
  private String valor;
  private String classe;

  public TagInput ()
  {
  }

  public void setOnChange ( String value )
  {
    this.eventos = eventos + "onChange='" +value+"' ";
  }

  public void setOnBlur ( String value )
  {
    this.eventos = eventos + "onBlur='" +value+"' ";
  }

  public void setOnFocus ( String value )
  {
    this.eventos = eventos + "onFocus='" +value+"' ";
  }

  public void setOnClick ( String value )
  {
    this.eventos = eventos + "onClick='" +value+"' ";
  }

  public void setTipo ( String value )
  {
    this.tipo = value;
  }

  public void setClasse ( String value )
  {
    this.classe = value;
  }

  public void setValor ( String value )
  {
    this.valor = value;
  }

  /**
   * The vector is created on first use, so params stays null when no child adds a value.
   */
  public void addParam ( String value )
  {
    if ( params == null )
    {
      params = new java.util.Vector();
    }
        params.add ( value );
  }

  public void setQuery ( String value )
  {
    this.query = value;
  }

  public void setNome ( String value )
  {
    this.nome = value;
  }

  public int doAfterBody ()
      throws javax.servlet.jsp.JspException
  {
    try
    {
      String content = bodyContent.getString();
      String corpo= "";
      // Every value submitted under the field name goes into checks, which getCombo receives with
      // query and params.
      String[] values = pageContext.getRequest().getParameterValues(nome);
      java.util.Vector checks = new java.util.Vector();
            
      if (values != null) {
      for (int k=0;k < values.length; k++) {
      checks.add(values[k]);
      }
      }
      

      // Only a tipo of "select", in any case, produces markup. Any other value leaves corpo empty,
      // so the body is replaced with nothing.
      if ( tipo.toUpperCase().equals ( "SELECT" ) )
       {
    	  corpo = new StringBuffer ( "<select name='" ).append ( nome ).append("' class='").append(classe).append("' ").append(eventos).append ( ">" )
          .append ( content ).append ( com.cyteno.util.combo.visual.VslCombos.getCombo ( query,params,checks ) )
          .append ( "</select>" ).toString();
      }
      //Limpa Tudo
      tipo = null;
      // Fields are reset so the next use starts clean. eventos returns to "" because its setters
      // append.
      nome = null;
      valor = null;
      params = null;
      query = null;
      eventos = "";
      
      // The generated markup replaces the body and is written to the enclosing writer.
      bodyContent.clearBody();
      bodyContent.print ( corpo );
      bodyContent.writeOut ( getPreviousOut() );

    }
    catch ( Exception e )
    {
      // Any failure is rethrown as a JspException carrying only the exception's toString text.
      throw new javax.servlet.jsp.JspException ( e.toString() );
    }
    // SKIP_BODY ends body evaluation after one pass.
    return SKIP_BODY;
  }

  public void release()
  {
  }
}
