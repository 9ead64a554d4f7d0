/*
 * Single-line text input component: each constructor passes the type "TEXT" to Input and marks the
 * component as TEXT. getHtml delegates to Input's getInputHtml, adding a MAXLENGTH attribute built
 * from maxlenght.
 */
package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;

public class Text extends Input {
  private String maxlenght = "";

  public Text() {
    super("TEXT");
    this.typeComponent = TEXT;
  }

  public Text(String name) {
    super("TEXT", name);
    this.typeComponent = TEXT;
  }

  public Text(String name, String value) {
    super("TEXT", name, value);
    this.typeComponent = TEXT;
  }

  public Text(String name, String value, String maxlenght) {
    super("TEXT", name, value);
    this.typeComponent = TEXT;
    this.maxlenght = maxlenght;
  }

  /**
   * The bean's code becomes the initial value and tamanho the maximum length; label, enabled flag,
   * events, read-only flag and class are copied too.
   */
  public Text(BeanComponenteVisual beanComponenteVisual) {
    super("TEXT", beanComponenteVisual.getNome(), beanComponenteVisual.getCodigo());
    this.typeComponent = TEXT;
    this.setLabel(beanComponenteVisual.getLabel());
    this.maxlenght = beanComponenteVisual.getTamanho();
    this.setEnabled(beanComponenteVisual.getHabilitado());
    this.setEventos(beanComponenteVisual.getEventos());
    this.setReadOnly(beanComponenteVisual.getReadOnly());
    this.setClasse(beanComponenteVisual.getClasse());
  }

  public void setMaxlenght(String maxlenght) {
    this.maxlenght = maxlenght;
  }

  public String getMaxlenght() {
    return maxlenght;
  }

  public String getHtml() {
    // With maxlenght "10" the extra text is " MAXLENGTH='10' "; the empty default gives
    // MAXLENGTH=''.
    return getInputHtml(new StringBuffer(" MAXLENGTH='").append(getMaxlenght()).append("' ").toString());
  }

}
