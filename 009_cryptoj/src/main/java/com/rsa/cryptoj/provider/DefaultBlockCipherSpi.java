package com.rsa.cryptoj.provider;

/**
 * Fixes the algorithm to the default context; everything else is inherited.
 */
public class DefaultBlockCipherSpi extends DesxKeyFactory
{
  public DefaultBlockCipherSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
