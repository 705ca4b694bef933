package com.rsa.cryptoj.provider;

public class CipherEngineC extends AesCipherDefault
{

  /**
   * Constructs a new <code>CipherEngineC</code> instance.
   */
  public CipherEngineC()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
