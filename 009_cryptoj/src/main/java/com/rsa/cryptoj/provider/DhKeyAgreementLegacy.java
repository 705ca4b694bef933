package com.rsa.cryptoj.provider;

public class DhKeyAgreementLegacy extends DefaultRandomEngine2
{
  /**
   * Adds no behaviour. The only setting is the default context (DefaultRandom.getDefault()) given to the superclass.
   */
  public DhKeyAgreementLegacy()
  {
    super(DefaultRandom.getDefault());
  }
}
