/*
 * Builds a JavaScript snippet that restores a filter form from request parameters indexed from 1,
 * in three passes: text fields filtroN, hidden fields filtroOcultoN and radio groups filtroRadioN.
 * Every pass stops at the first index whose filtroN parameter is missing, so filtro1 and filtro2
 * without filtro3 give two statements per pass.
 */
package com.cyteno.util.lov.aplicacao;

import javax.servlet.http.HttpServletRequest;


public class AppCarregaFiltros {

  public static String carregaFiltros(HttpServletRequest req) {

    boolean continua = true;
    String retorno = "";
    int k = 1;

    while(continua) {
      // Each value is escaped and placed in single quotes, one statement per line; for filtro1 =
      // abc the line is document.forms[0].filtro1.value = 'abc';
      if( req.getParameter( new StringBuffer("filtro")
                            .append(k)
                            .toString() ) != null )
        retorno+="document.forms[0].filtro"+k+".value = '"+escapaJs(req.getParameter("filtro"+k))+"';"+'\n';

      else
          continua = false;

      k++;
    }

    continua = true;
    int indiceOculto = 1;
    while(continua) {
      // A missing filtroOcultoN makes escapaJs return null, which string concatenation writes as
      // the text null.
      if( req.getParameter( new StringBuffer("filtro")
                            .append(indiceOculto)
                                        .toString() ) != null )
        retorno+="document.forms[0].filtroOculto"+indiceOculto+".value = '"+escapaJs(req.getParameter("filtroOculto"+indiceOculto))+"';"+'\n';
      else
        continua = false;

      indiceOculto++;
    }

    continua = true;
    int indiceRadio = 1;
    while(continua)
    {
      if( req.getParameter( new StringBuffer("filtro")
                                      .append(indiceRadio)
                                      .toString() ) != null )
                {
                  // inicia, contendo and termina check radio 0, 1 and 2; any other value emits
                  // nothing, and these statements carry no newline.
                  if(req.getParameter( new StringBuffer("filtroRadio")
                                                  .append(indiceRadio)
                                                  .toString() ).equals("inicia"))
                  retorno+="document.forms[0].filtroRadio"+indiceRadio+"[0].checked = true;";

                  if(req.getParameter( new StringBuffer("filtroRadio")
                                                  .append(indiceRadio)
                                                  .toString() ).equals("contendo"))
                    retorno+="document.forms[0].filtroRadio"+indiceRadio+"[1].checked = true;";

                  if(req.getParameter( new StringBuffer("filtroRadio")
                                                  .append(indiceRadio)
                                                  .toString() ).equals("termina"))
                    retorno+="document.forms[0].filtroRadio"+indiceRadio+"[2].checked = true;";

                }
      else
        continua = false;

      indiceRadio++;
    }
    return retorno;
  }

  // Escapa o valor para uso dentro de uma string JavaScript entre aspas simples
  private static String escapaJs(String valor) {
    if(valor == null)
      return null;
    // Backslashes are doubled first so the backslashes added by later replacements are not doubled
    // again; O'Neil becomes O\'Neil.
    return valor.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r")
                .replace("\n", "\\n").replace("<", "\\x3c");
  }
}
