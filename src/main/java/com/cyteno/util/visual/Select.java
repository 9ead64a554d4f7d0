/*
 * Builds the HTML for a drop-down or list box from a list of options held in insertion order.
 * Options come from add calls or, in the bean constructor, from the bean's values. getHtml writes
 * the opening select tag with its attributes, a placeholder option and then every option, while
 * geraOptionsHTML writes only the option elements. Option values and descriptions go through
 * escapeHtml before output.
 */
package com.cyteno.util.visual;

import com.cyteno.util.bean.BeanComponenteVisual;
import com.cyteno.util.bean.BeanValorComponente;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Select extends Field {

  private String size = "";
  boolean multiples = false;
  /**
   * Raw list of Option objects, rendered in the order they were added.
   */
  private List options = new ArrayList();

  private String onChange = "";

  /**
   * Attribute text placed as-is inside the select tag; getEventos turns null into an empty string.
   */
  private String eventos;

  public Select() {
    super();
    this.typeComponent = SELECT;
  }

  public Select(String name) {
    super(name);
    this.typeComponent = SELECT;
  }

  public Select(String name, String size) {
    super(name, size);
    this.typeComponent = SELECT;
  }

  /**
   * Copies the name, size (tamanho), label, events and class from the bean, then adds one option
   * per bean value, in index order from 0 to the count minus one, using code as the value,
   * description as the text and the selected flag.
   */
  public Select(BeanComponenteVisual beanComponenteVisual) {
    super(beanComponenteVisual.getNome(), beanComponenteVisual.getTamanho());
    this.typeComponent = SELECT;
    this.setLabel(beanComponenteVisual.getLabel());
    this.setEventos(beanComponenteVisual.getEventos());
    this.setClasse(beanComponenteVisual.getClasse());
    BeanValorComponente bvc = null;
    for (int ind = 0; ind < beanComponenteVisual.getQuantidadeValorComponente(); ind++) {
      bvc = beanComponenteVisual.getNextValorComponente(ind);
      this.add(bvc.getCodigo(), bvc.getDescricao(), bvc.getSelecionado());
    }
  }

  public void setOnChange(String onChange) {
    this.onChange = onChange;
  }

  public String getOnChange() {
    return onChange;
  }

  public void setMultiples(boolean multiples) {
    this.multiples = multiples;
  }

  public boolean getMultiples() {
    return multiples;
  }

  /**
   * Adiciona Option a lista de Options do Select
   */
  public void add(String value, String descricao, boolean selected) {
    // No check for duplicates, so two options with the same value both render.
    options.add(new Option(value, descricao, selected));
  }

  /**
   * Writes one line per option, with no select wrapper and no placeholder; an unselected option
   * with value "1" and description "A" gives <option value= '1'>A</option> followed by a newline.
   */
  public String geraOptionsHTML() {
    StringBuffer sb = new StringBuffer();
    for (Iterator i = options.iterator(); i.hasNext();) {
      Option option = (Option) i.next();

      // String.valueOf turns a null value into "null" before escaping, so escapeHtml never
      // receives null.
      sb.append(new StringBuffer("<option value= '").append(escapeHtml(String.valueOf(option.getValue()))).append("'").append(
        (option.getSelected()) ? "selected" : "").append(">").toString());

      sb.append(new StringBuffer(escapeHtml(String.valueOf(option.getDescricao()))).append("</option>\n").toString());
    }

    return sb.toString();
  }

  /**
   * Replaces the five HTML-special characters so a value cannot close the quoted attribute or open
   * a tag. For example, "a<b" becomes "a&lt;b". The text must not be null; callers pass
   * String.valueOf, which turns null into "null".
   */
  private static String escapeHtml(String texto) {
    StringBuffer sb = new StringBuffer(texto.length());
    for (int ind = 0; ind < texto.length(); ind++) {
      char c = texto.charAt(ind);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Output order is the opening tag with name, id, size and optional multiple, disabled, events
   * and class, then the placeholder, then the options in the same form as geraOptionsHTML, then
   * the closing tag; an empty list yields only the placeholder.
   */
  public String getHtml() {
    StringBuffer sb = new StringBuffer();
    sb.append(new StringBuffer("<select name='").append(getName()).append("' ").toString());
    sb.append(new StringBuffer(" id='").append(getName()).append("' ").toString());

    sb.append(new StringBuffer(" size='").append(getSize()).append("' ").toString());

    if (multiples) {
      sb.append(" multiple");
    }

    sb.append(
      new StringBuffer(isDisabled() ? "disabled" : "").append(" ").append(
        getEventos()).append(
        " CLASS='").append(getClasse()).append(
        "'>\n").toString());
    // Always the first option, with an empty value, so submitting it sends an empty string.
    sb.append("<option value= \"\" > -- selecione op\u00e7\u00e3o -- </option>");
    for (Iterator i = options.iterator(); i.hasNext();) {
      Option option = (Option) i.next();

      sb.append(new StringBuffer("<option value= '").append(escapeHtml(String.valueOf(option.getValue()))).append("'").append(
        (option.getSelected()) ? "selected" : "").append(">").toString());
      sb.append(new StringBuffer(escapeHtml(String.valueOf(option.getDescricao()))).append("</option>\n").toString());
    }
    sb.append("</select>\n");
    return sb.toString();
  }

  public String getEventos() {
    // Keeps a literal "null" out of the generated tag when no events were set.
    return (this.eventos == null) ? "" : this.eventos;
  }

  public void setEventos(String newEventos) {
    this.eventos = newEventos;

  }

}
