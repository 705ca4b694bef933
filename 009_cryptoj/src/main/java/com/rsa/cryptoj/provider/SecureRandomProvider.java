package com.rsa.cryptoj.provider;

public class SecureRandomProvider extends ProviderBase
{

  /** Instantiate a new <code>SecureRandomProvider</code> instance.
   */
  public SecureRandomProvider( )
  {
    // The only constructor; every instance uses AlgorithmType.DEFAULT.
    super (AlgorithmType.DEFAULT );
  }
}
