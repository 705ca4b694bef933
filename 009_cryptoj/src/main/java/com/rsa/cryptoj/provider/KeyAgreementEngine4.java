package com.rsa.cryptoj.provider;

public class KeyAgreementEngine4 extends EcParamGenerator
{
  /**
   * Constructs a new <code>KeyAgreementEngine4</code> instance.
   */
  public KeyAgreementEngine4()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
