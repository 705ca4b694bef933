package com.rsa.cryptoj.provider;

public class CipherEngine8 extends JsafeDefaultEngine
{
  /**
   * Fixes the base to the default context; this class adds no state of its own.
   */
  public CipherEngine8 (){
    super(DefaultRandom.getDefault());
  }
}
