package com.rsa.cryptoj.provider;

public class AlgorithmProvider2 extends Rc4Base
{
  /**
   * Fixes the base to the default context; this class adds no state of its own.
   */
  public AlgorithmProvider2 (){
    super(DefaultRandom.getDefault());
  }
}
