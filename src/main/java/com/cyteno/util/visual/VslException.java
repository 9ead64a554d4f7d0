/*
 * Checked exception with an optional message and no further behaviour.
 */
package com.cyteno.util.visual;

public class VslException extends Exception {
  public VslException() {
    super();
  }

  public VslException(String msg) {
    super(msg);
  }

}
