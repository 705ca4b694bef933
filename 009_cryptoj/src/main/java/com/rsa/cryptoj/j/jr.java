package com.rsa.cryptoj.j;

/**
 * Subclass that always hands ClassRegistry2Cache.a to bX; it has no other state.
 */
public class jr extends bX {

  public jr() {
    super(ClassRegistry2Cache.a);
  }

}
