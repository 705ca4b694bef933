package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses the default context.
 */
public class RsaKeyPairGenerator extends RsaKeyPairGeneratorBase
{
  public RsaKeyPairGenerator()
  {
    super(DefaultRandom.getDefault());
  }
}
