/*
 * Holds one parameter definition for a list-of-values lookup: a parameter type code, a field
 * description and an order number. Each getter returns an empty string instead of null, so callers
 * can concatenate the values without checks.
 */
package com.cyteno.util.bean;

public class BeanValorComponenteLov {
  private String codigoTipoParametro;
  private String descricaoCampo;
  private String nuOrdemCampo;

  public BeanValorComponenteLov() {
  }
  
  public BeanValorComponenteLov(String codigoTipoParametro, String descricaoCampo, String nuOrdemCampo) {
	this.codigoTipoParametro = codigoTipoParametro; 
	this.descricaoCampo = descricaoCampo;
	this.nuOrdemCampo = nuOrdemCampo;
  }
  
  public String getCodigoTipoParametro(){
    return codigoTipoParametro == null ? "" : codigoTipoParametro;
  }
  public void setCodigoTipoParametro(String newCodigo){
    codigoTipoParametro = newCodigo;
  }  
  
  public String getDescricaoCampo(){
    return descricaoCampo == null ? "" : descricaoCampo;
  }
  public void setDescricaoCampo(String newDescricaoCampo){
    descricaoCampo = newDescricaoCampo;
  }  

  /**
   * The order number stays a String; it is never parsed or validated here.
   */
  public String getNuOrdemCampo(){
    return nuOrdemCampo == null ? "" : nuOrdemCampo;
  }
  public void setNuOrdemCampo(String newNuOrdemCampo){
    nuOrdemCampo = newNuOrdemCampo;
  }  
}
