package com.rsa.cryptoj.provider;

public class SignatureEngineC extends PbeWithMd5AndDesCipher
{
  /**
   * Constructs a new <code>SignatureEngineC</code> instance.
   */
  public SignatureEngineC()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
