/*
 * Static, process-wide map from mapping name to query text: addQuery stores or replaces an entry,
 * and getQuery returns null when the name is absent.
 */
package com.cyteno.util.db.conf;

import java.util.HashMap;


public class Queries {

  private static HashMap queries = new HashMap();

  public Queries() {
  }

  public static void addQuery(String mapeamento,String query) {
    queries.put(mapeamento, query);
  }

  public static String getQuery(String mapeamento) {
    return (String)queries.get(mapeamento);
  }
}
