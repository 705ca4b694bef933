package com.rsa.cryptoj.provider;

public class DhKeyAgreement extends RsaKeyFactory2
{
  /**
   * Adds no behaviour. The only setting is Algorithm.DEFAULT given to the superclass.
   */
  public DhKeyAgreement()
  {
    super(Algorithm.DEFAULT);
  }
}
