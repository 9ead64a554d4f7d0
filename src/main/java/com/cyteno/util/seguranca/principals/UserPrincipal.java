/*
 * Wraps a user name as a principal and holds a role set that setRoles fills only once, ignoring
 * later calls.
 */
package com.cyteno.util.seguranca.principals;

import java.util.Set;

public class UserPrincipal
    extends BasePrincipal {

  private Set roles;

  public UserPrincipal(String userName) {
    super(userName);
  }

  public Set getRoles() {
    return roles;
  }

  public void setRoles(Set roles) {
    if (this.roles == null) {
      this.roles = roles;
    }
  }
}
