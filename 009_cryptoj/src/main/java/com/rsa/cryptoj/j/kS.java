/*
 * Passes ko.a to vr and holds no state of its own.
 */
package com.rsa.cryptoj.j;

public class kS extends vr {
  public kS() {
    super(ko.a);
  }
}
