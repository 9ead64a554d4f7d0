/*
 * Describes a select list (name, size, enabled state, change handler, class and a multiple flag)
 * plus an ordered Vector of BeanOption entries appended by setBeanOption. Options are read either
 * through the returned Vector or consumed front to back by getNextBeanOption, which removes each
 * one as it goes.
 */
package com.cyteno.util.bean;

import java.util.Vector;

public class BeanSelect {
  private String name  		= "";
  private boolean enabled 	= true;
  private String size  	 	= "";
  boolean multiples    		= false;

  private Vector vctBeanOption;
  private String onChange	= "";
  private String classe		= "";


  public BeanSelect() {
    // Initial capacity 5, growing by 5 whenever it fills.
    this.vctBeanOption = new Vector(5, 5);
  }

  public BeanSelect( String name ) {
    this.name = name;
    this.vctBeanOption = new Vector(5, 5);
  }

  public BeanSelect( String name, String size )
   {
     this.name = name;
     this.size = size;
     this.vctBeanOption = new Vector(5, 5);
   }

  public void setName ( String name )
    { this.name  = name ; }
  public String getName()
    { return name; }

  public void setSize ( String size )
    { this.size = size; }
  public String getSize()
    { return size; }

  public void setEnabled(boolean enabled)
    { this.enabled = enabled; }
  /**
   * Inverts the enabled flag, which defaults to true, so a new select reports false.
   */
  public boolean isDisabled( ) 
    { return !enabled;  }

  public void setOnChange( String onChange )
    { this.onChange = onChange; }
  public String getOnChange()
    { return onChange; }

  public void setClasse( String classe )
    { this.classe = classe; }
  public String getClasse()
    { return classe; }


  public void setMultiples(boolean multiples)
    { this.multiples = multiples; }


  public void setBeanOption( String value, String descricao, boolean selected)
   {
      vctBeanOption.addElement( new BeanOption( value, descricao, selected));
   }
   public Vector getVectorBeanOption( )
    { return vctBeanOption; }

   /**
    * Removes the first option; on an empty list Vector.remove throws
    * ArrayIndexOutOfBoundsException instead of returning null, so check getQtdBeanOption first.
    */
   public BeanOption getNextBeanOption( )
    { return (BeanOption)vctBeanOption.remove(0); }

   public int getQtdBeanOption( )
    { return vctBeanOption.size(); }

}
