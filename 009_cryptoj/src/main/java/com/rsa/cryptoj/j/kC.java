/*
 * Passes ix.a to rI and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kC extends rI {
  public kC() {
    super(ix.a);
  }
}
