/*
 * Passes hu.a to L and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kN extends L {
  public kN() {
    super(hu.a);
  }
}
