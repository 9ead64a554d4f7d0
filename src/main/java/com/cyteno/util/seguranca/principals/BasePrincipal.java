/*
 * Principal that holds only a name. Two instances are equal only when their exact classes match
 * and their names match, with a null name compared as the text "null". hashCode uses the same
 * String.valueOf form, so it stays consistent with equals.
 */
package com.cyteno.util.seguranca.principals;

import java.security.Principal;

/**
 * Principal identificado pelo seu nome; base de RolePrincipal e UserPrincipal.
 */
public class BasePrincipal implements Principal {

  private String name;

  public BasePrincipal(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean equals(Object obj) {
    return obj != null && obj.getClass() == getClass() && String.valueOf(name).equals(String.valueOf(((BasePrincipal)obj).name));
  }

  public int hashCode() {
    return String.valueOf(name).hashCode();
  }

  public String toString() {
    return name;
  }
}
