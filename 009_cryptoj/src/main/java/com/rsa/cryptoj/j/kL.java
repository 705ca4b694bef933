/*
 * Passes gM.a to zf and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kL extends zf {
  public kL() {
    super(gM.a);
  }
}
