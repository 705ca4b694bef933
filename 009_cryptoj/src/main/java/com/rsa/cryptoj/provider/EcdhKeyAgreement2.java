package com.rsa.cryptoj.provider;

public class EcdhKeyAgreement2 extends DefaultKeyGenerator9
{
  /**
   * Adds no behaviour. The only setting is the default context given to the superclass.
   */
  public EcdhKeyAgreement2()
  {
    super(DefaultRandom.getDefault());
  }
}
