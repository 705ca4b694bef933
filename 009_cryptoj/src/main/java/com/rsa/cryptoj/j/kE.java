package com.rsa.cryptoj.j;

public class kE extends pL {

  public kE() {
    // Always hands tr.a to the superclass.
    super(tr.a);
  }
}
