/*
 * Holds one choice of a select list: a value, the text shown for it and whether it starts
 * selected, set through the three-argument constructor or the setters.
 */
package com.cyteno.util.bean;

public class BeanOption {
  private String value;
  private String descricao;
  private boolean selected;

  public BeanOption() {
  }

  public BeanOption( String value, String descricao, boolean selected)
   {
      this.value = value;
      this.descricao = descricao;
      this.selected = selected;
   }

  public void setValue (String value)
    { this.value = value; }

  public void setDescricao (String descricao)
    { this.descricao = descricao; }

  public void setSelected(boolean selected)
    { this.selected = selected; }

  /**
   * Returns null when no value was set; no empty-string default is applied here.
   */
  public String getValue ( )
    { return value; }

  public String getDescricao ( )
    { return descricao; }

  public boolean getSelected ( )
    { return selected; }

}
