package com.rsa.cryptoj.provider;

public class KeyAgreementEngine4 extends KindedSpiBase
{
  /**
   * Constructs a new <code>KeyAgreementEngine4</code> instance.
   */
  public KeyAgreementEngine4()
  {
    // The only constructor; the base is fixed to CipherConstants.DEFAULT.
    super( CipherConstants.DEFAULT );
  }
}
