/*
 * Passes hu.a to hK and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kB extends hK {
  public kB() {
    super(hu.a);
  }
}
