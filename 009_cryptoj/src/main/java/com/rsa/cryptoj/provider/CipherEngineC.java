package com.rsa.cryptoj.provider;

public class CipherEngineC extends AesBase
{

  /**
   * Constructs a new <code>CipherEngineC</code> instance.
   */
  public CipherEngineC()
  {
    // The only constructor; the base is fixed to CipherConstants.DEFAULT.
    super( CipherConstants.DEFAULT );
  }
}
