/*
 * Passes ix.a to kd and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kJ extends kd {
  public kJ() {
    super(ix.a);
  }
}
