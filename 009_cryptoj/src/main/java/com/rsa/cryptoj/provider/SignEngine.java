package com.rsa.cryptoj.provider;

public class SignEngine extends SignEngineBase
{
  /**
   * Fixes the base to AlgorithmId2.GENERIC; this class adds no state of its own.
   */
  public SignEngine ()
  {
    super (AlgorithmId2.GENERIC);
  }
}
