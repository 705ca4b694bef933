package com.rsa.cryptoj.j;

public class kW extends uD {

  public kW() {
    // Always hands ClassRegistry2Cache.a to the superclass.
    super(ClassRegistry2Cache.a);
  }
  
}
