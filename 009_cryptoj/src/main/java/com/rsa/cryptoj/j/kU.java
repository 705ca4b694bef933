/*
 * Passes hu.a to In and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kU extends In {
  public kU() {
    super(hu.a);
  }
}
