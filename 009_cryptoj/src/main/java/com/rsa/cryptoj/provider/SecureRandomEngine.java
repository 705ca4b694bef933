package com.rsa.cryptoj.provider;

public class SecureRandomEngine extends SecureRandomBaseSpi
{
  /**
   * Instantiate a new <code>SecureRandomEngine</code> instance.
   */
  public SecureRandomEngine()
  {
    // The only constructor; the base is fixed to AlgorithmType.DEFAULT.
    super(AlgorithmType.DEFAULT);
  }
}
