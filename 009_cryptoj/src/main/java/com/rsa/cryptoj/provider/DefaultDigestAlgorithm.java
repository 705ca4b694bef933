package com.rsa.cryptoj.provider;

public class DefaultDigestAlgorithm extends RsaKeyFactory2
{
  /**
   * Fixes the RsaKeyFactory2 superclass to the default context; takes no arguments.
   */
  public DefaultDigestAlgorithm()
  {
    super(DefaultRandom.getDefault());
  }
}
