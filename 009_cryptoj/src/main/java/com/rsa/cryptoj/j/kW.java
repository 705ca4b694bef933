package com.rsa.cryptoj.j;

public class kW extends uD {

  public kW() {
    // Always hands tr.a to the superclass.
    super(tr.a);
  }
  
}
