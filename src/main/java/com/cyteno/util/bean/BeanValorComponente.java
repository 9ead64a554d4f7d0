package com.cyteno.util.bean;

/**
 * Um valor de um BeanComponenteVisual: codigo, descricao e se esta selecionado.
 */
public class BeanValorComponente {
  private String codigo;
  private String descricao;
  private boolean selecionado;

  public BeanValorComponente(String codigo, String descricao, boolean selecionado) {
    this.codigo = codigo;
    this.descricao = descricao;
    this.selecionado = selecionado;
  }

  public String getCodigo() {
    return codigo;
  }

  public String getDescricao() {
    return descricao;
  }

  public boolean getSelecionado() {
    return selecionado;
  }
}
