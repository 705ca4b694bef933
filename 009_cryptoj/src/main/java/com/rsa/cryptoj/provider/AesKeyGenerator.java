package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance is built with the default context.
 */
public class AesKeyGenerator extends TlsPrfKeyGenerator
{
  public AesKeyGenerator()
  {
    super(DefaultRandom.getDefault());
  }
}
