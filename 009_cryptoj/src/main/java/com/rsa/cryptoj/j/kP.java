/*
 * Passes hu.a to dH and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kP extends dH {
  public kP() {
    super(hu.a);
  }
}
