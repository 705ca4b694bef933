/*
 * Passes hu.a to gK and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kH extends gK {
  public kH() {
    super(hu.a);
  }
}
