package com.rsa.cryptoj.provider;

/**
 * Fixes the algorithm to AlgorithmId2.DEFAULT; everything else is inherited.
 */
public class DefaultBlockCipherSpi extends DesxKeyFactory
{
  public DefaultBlockCipherSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
