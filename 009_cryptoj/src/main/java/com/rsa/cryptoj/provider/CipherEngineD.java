package com.rsa.cryptoj.provider;

public class CipherEngineD extends TlsKeyMaterialGenerator
{

  /**
   * Constructs a new <code>CipherEngineD</code> instance.
   */
  public CipherEngineD()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
