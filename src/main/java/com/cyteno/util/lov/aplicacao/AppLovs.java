/*
 * Reads LOV paging and filter parameters from a request, builds positional parameter and filter
 * vectors, and hands them to a new VslLov, returning the string it produces. The three public
 * builders share the parsing of count_p, count_f, pN and filtroOcultoN. Each stores its VslLov in
 * visual, which getTotalPaginas reads afterwards, so getTotalPaginas must be called after one of
 * them. VslException is printed to standard output and rethrown as JspException.
 */
package com.cyteno.util.lov.aplicacao;

import com.cyteno.util.Utilidades;
import com.cyteno.util.lov.visual.VslLov;
import com.cyteno.util.visual.VslException;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;


public class AppLovs {

  private VslLov visual;
  private String filtroInicial = "";

  public AppLovs() {
  }

  public long getTotalPaginas() {
      // A result of zero pages is reported as one page.
      return visual.getNumPaginas() == 0 ? 1 : visual.getNumPaginas();
  }

  public String getLov(HttpServletRequest req) throws JspException {
    try {
      // The counts come through getNVL with "0" as fallback; a non-numeric value throws
      // NumberFormatException, which is not caught here.
      int countP = Integer.parseInt( Utilidades.getNVL( req.getParameter("count_p"), "0" ) );
      int countF = Integer.parseInt( Utilidades.getNVL( req.getParameter("count_f"), "0" ) );
      // numRegistros has no fallback, so Integer.parseInt throws NumberFormatException for a
      // missing or non-numeric value.
      int numRegistros = Integer.parseInt( req.getParameter("numRegistros") );

      Vector params = new Vector();
      for(int k = 1; k <= countP; k++) {
     String temp = req.getParameter( new StringBuffer("p")
                      .append(k)
                      .toString() );

        // Semicolons become commas only in this method, so p1 = a;b is passed as a,b.
        temp = temp.replace(';', ',');
        params.add(temp);
      }

      Vector filtros = null;
      if( countF != 0 ) {
        filtros = new Vector();

        for(int k = 1; k <= countF; k++)
          filtros.add( req.getParameter( new StringBuffer("filtroOculto")
                             .append(k)
                                         .toString() ) );
      } else {
          filtros = new Vector();
          // With no hidden filters the loop runs once, for k = 0, adding filtroInicial wrapped in
          // percent signs: abc becomes %abc%, and a missing parameter becomes %null% through
          // StringBuffer.append.
          for(int k = 0; k <= countF; k++){
            filtros.add(new StringBuffer("%")
                            .append( req.getParameter("filtroInicial") )
                            .append("%")
                            .toString());
              // The raw value is also kept in the field and passed separately to VslLov.getLov;
              // when count_f is nonzero the field keeps its earlier value, initially empty.
              filtroInicial = req.getParameter("filtroInicial");
          }
      }

      visual = new VslLov();
      // numPagina is parsed through getNVL with "1" as fallback.
      String retorno = visual.getLov( req.getParameter("nomeLov"),
                        params,
                        filtros,
                        req.getParameter("friendly"),
                        numRegistros,
                        Integer.parseInt( Utilidades.getNVL(req.getParameter("numPagina"), "1" ) ),
                        filtroInicial);

      return retorno;
    } catch(VslException e) {
       e.printStackTrace(System.out);
       throw new JspException( e.toString() );
    }
  }

  public String getLovMultiSelect(HttpServletRequest req) throws JspException {
    try {
      int countP = Integer.parseInt( Utilidades.getNVL( req.getParameter("count_p"), "0" ) );
      int countF = Integer.parseInt( Utilidades.getNVL( req.getParameter("count_f"), "0" ) );
      int numRegistros = Integer.parseInt( req.getParameter("numRegistros") );
      Vector params = new Vector();
      for(int k = 1; k <= countP; k++)
        params.add( req.getParameter( new StringBuffer("p")
                      .append(k)
                      .toString() ) );
      Vector filtros = null;

      // Unlike getLov, a zero count_f leaves filtros null here and in getAllRecords, and pN values
      // keep their semicolons.
      if( countF != 0 ) {
        filtros = new Vector();

        for(int k = 1; k <= countF; k++)
          filtros.add( req.getParameter( new StringBuffer("filtroOculto")
                             .append(k)
                                         .toString() ) );
      }

      visual = new VslLov();
      String retorno = visual.getLovMultiSelect( req.getParameter("nomeLov"),
                     params,
                           filtros,
                           req.getParameter("friendly"),
                           numRegistros,
                           Integer.parseInt( Utilidades.getNVL(req.getParameter("numPagina"), "1" ) ) );

      return retorno;
    } catch(VslException e) {
       e.printStackTrace(System.out);
       throw new JspException( e.toString() );
    }
  }

  public String getAllRecords(HttpServletRequest req) throws JspException {

    try {

      visual = new VslLov();
      int countP = Integer.parseInt( Utilidades.getNVL( req.getParameter("count_p"), "0" ) );
      int countF = Integer.parseInt( Utilidades.getNVL( req.getParameter("count_f"), "0" ) );

      Vector params = new Vector();
      for(int k = 1; k <= countP; k++)
        params.add( req.getParameter( new StringBuffer("p")
                      .append(k)
                      .toString() ) );
      Vector filtros = null;

      if( countF != 0 ) {
        filtros = new Vector();

        for(int k = 1; k <= countF; k++)
          filtros.add( req.getParameter( new StringBuffer("filtroOculto")
                             .append(k)
                                         .toString() ) );
      }

      // This call takes no page or record count, only the name, parameters and filters.
      String retorno = visual.getAllRecords( req.getParameter("nomeLov"),
                             params,
                             filtros );
      return retorno;
    } catch(VslException e) {
       e.printStackTrace(System.out);
       throw new JspException( e.toString() );
    }

  }
}
