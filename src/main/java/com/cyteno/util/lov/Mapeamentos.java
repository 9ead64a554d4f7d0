/*
 * Static registries keyed by LOV name hold a query mapping, an ordered list of filter labels and a
 * hidden-field string. Missing keys give null from getQuery and getFiltros but an empty string
 * from getCamposOcultos.
 */
package com.cyteno.util.lov;

import java.util.HashMap;
import java.util.Vector;


public class Mapeamentos {

  private static HashMap queries = new HashMap();
  private static HashMap filtros = new HashMap();
  private static HashMap camposOcultos = new HashMap();


  public Mapeamentos() {
  }

  public static void iniciaQueries(String nomeArquivo) {
  }

  public static String getQuery(Object lov) {
    return (String)queries.get(lov);
  }

  public static void addFiltro(Object nomeLov,String rotulo) {
    // The Vector is created for the first label of a name; later labels, duplicates included, are
    // appended in call order.
    if(filtros.get(nomeLov) == null)
      filtros.put(nomeLov,new Vector());
    ((Vector)filtros.get(nomeLov)).add(rotulo);
  }

  public static Vector getFiltros(Object lov) {
    return (Vector)filtros.get(lov);
  }

  public static void addQuery(Object nomeLov,String mapeamento) {
    queries.put(nomeLov, mapeamento);
  }

  public static void addCamposOcultos(Object nomeLov,String campoOculto) {
    camposOcultos.put(nomeLov, campoOculto);
  }

  public static String getCamposOcultos(Object lov) {

    if( camposOcultos.containsKey(lov) )
      return (String)camposOcultos.get(lov);

    return "";
  }

}
