package com.rsa.cryptoj.j;

public class kE extends pL {

  public kE() {
    // Always hands ClassRegistry2Cache.a to the superclass.
    super(ClassRegistry2Cache.a);
  }
}
