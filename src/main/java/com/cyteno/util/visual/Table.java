/*
 * Component whose HTML output is always an empty string.
 */
package com.cyteno.util.visual;

public class Table extends Component {

  public String getHtml() {
    return "";
  }

}
