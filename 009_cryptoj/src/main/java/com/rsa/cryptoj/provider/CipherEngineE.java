package com.rsa.cryptoj.provider;

public class CipherEngineE extends DefaultKeyedEngine
{
  /**
   * Constructs a new <code>CipherEngineE</code> instance.
   */
  public CipherEngineE()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
