package com.rsa.cryptoj.provider;

public class DhKeyAgreement extends RsaKeyFactory2
{
  /**
   * Adds no behaviour. The only setting is the default context given to the superclass.
   */
  public DhKeyAgreement()
  {
    super(DefaultRandom.getDefault());
  }
}
