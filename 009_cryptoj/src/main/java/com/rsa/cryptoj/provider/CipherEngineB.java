package com.rsa.cryptoj.provider;

public class CipherEngineB extends CipherEngineBase
{

  /**
   * Constructs a new <code>CipherEngineB</code> instance.
   */
  public CipherEngineB()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
