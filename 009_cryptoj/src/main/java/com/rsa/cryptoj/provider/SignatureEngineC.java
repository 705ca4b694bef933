package com.rsa.cryptoj.provider;

public class SignatureEngineC extends PbeWithMd5AndDesCipher
{
  /**
   * Constructs a new <code>SignatureEngineC</code> instance.
   */
  public SignatureEngineC()
  {
    // The only constructor; the base is fixed to AlgorithmType2.DEFAULT.
    super( AlgorithmType2.DEFAULT );
  }
}
