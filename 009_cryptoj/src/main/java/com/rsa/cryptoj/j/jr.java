package com.rsa.cryptoj.j;

/**
 * Subclass that always hands tr.a to bX; it has no other state.
 */
public class jr extends bX {

  public jr() {
    super(tr.a);
  }

}
