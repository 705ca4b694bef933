package com.rsa.cryptoj.provider;

public class DefaultDigestAlgorithm extends RsaKeyFactory2
{
  /**
   * Fixes the RsaKeyFactory2 superclass to AlgorithmType2.DEFAULT; takes no arguments.
   */
  public DefaultDigestAlgorithm()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
