/*
 * Passes ix.a to pn and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kR extends pn {

  public kR() {
    super(ix.a);
  }

}
