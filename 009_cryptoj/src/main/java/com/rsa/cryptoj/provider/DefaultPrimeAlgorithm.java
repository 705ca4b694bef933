package com.rsa.cryptoj.provider;

public class DefaultPrimeAlgorithm extends AesKatTest
{
  /**
   * Fixes the AesKatTest superclass to the default context; takes no arguments.
   */
  public DefaultPrimeAlgorithm()
  {
    super(DefaultRandom.getDefault());
  }
}
