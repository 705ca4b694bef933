package com.rsa.cryptoj.provider;

public class CipherEngineF extends DefaultBlockCipher2
{
   /**
   * Constructs a new <code>CipherEngineF</code> instance.
   */
  public CipherEngineF()
  {
    // The only constructor; the base is fixed to CipherConstants.DEFAULT.
    super(DefaultRandom.getDefault());
  }
}
