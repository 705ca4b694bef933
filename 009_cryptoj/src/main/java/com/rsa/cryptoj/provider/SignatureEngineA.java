package com.rsa.cryptoj.provider;

public class SignatureEngineA extends AlgorithmSpiBase
{
  /**
   * Constructs a new <code>SignatureEngineA</code> instance.
   */
  public SignatureEngineA()
  {
    // The only constructor; the base is fixed to Algorithms.DEFAULT.
    super( Algorithms.DEFAULT );
  }
}
