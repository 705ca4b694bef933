package com.rsa.cryptoj.provider;

public class HashEngine extends EntropySpec
{
  /**
   * Fixes the base to the default context; this class adds no state of its own.
   */
  public HashEngine (){
    super(DefaultRandom.getDefault());
  }
}
