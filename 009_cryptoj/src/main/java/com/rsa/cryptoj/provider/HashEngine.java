package com.rsa.cryptoj.provider;

public class HashEngine extends EntropySpec
{
  /**
   * Fixes the base to AlgorithmId2.GENERIC; this class adds no state of its own.
   */
  public HashEngine (){
    super (AlgorithmId2.GENERIC);
  }
}
