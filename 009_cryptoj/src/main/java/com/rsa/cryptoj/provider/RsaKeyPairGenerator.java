package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses Algorithm.DEFAULT.
 */
public class RsaKeyPairGenerator extends RsaKeyPairGeneratorBase
{
  public RsaKeyPairGenerator()
  {
    super(Algorithm.DEFAULT);
  }
}
