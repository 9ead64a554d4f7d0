package com.cyteno.util.seguranca.principals;

/**
 * <p>
 * Description: Class that represents the roles in application
 * </p>
 *
 */
public class RolePrincipal extends BasePrincipal {

  public RolePrincipal(String nameRole) {
    super(nameRole);
  }
}
