package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance is built with the default context.
 */
public class DsaKeyGenerator extends DSAParameterGenerator
{
  public DsaKeyGenerator()
  {
    super(DefaultRandom.getDefault());
  }
}
