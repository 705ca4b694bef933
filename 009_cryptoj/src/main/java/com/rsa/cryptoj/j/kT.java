/*
 * Passes gM.a to bg and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kT extends bg {
  public kT() {
    super(gM.a);
  }
}
