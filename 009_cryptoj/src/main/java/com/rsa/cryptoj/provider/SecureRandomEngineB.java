package com.rsa.cryptoj.provider;

public class SecureRandomEngineB extends PbeBase2
{
  /**
   * Instantiate a new <code>SecureRandomEngineB</code> instance.
   */
  public SecureRandomEngineB()
  {
    // The only constructor; the base is fixed to AlgorithmType.DEFAULT.
    super(AlgorithmType.DEFAULT);
  }
}
