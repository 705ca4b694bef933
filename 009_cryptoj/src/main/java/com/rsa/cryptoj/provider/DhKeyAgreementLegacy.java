package com.rsa.cryptoj.provider;

public class DhKeyAgreementLegacy extends DefaultRandomEngine2
{
  /**
   * Adds no behaviour. The only setting is Algorithm.DEFAULT given to the superclass.
   */
  public DhKeyAgreementLegacy()
  {
    super(Algorithm.DEFAULT);
  }
}
