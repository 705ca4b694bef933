package com.rsa.cryptoj.provider;

public class DefaultPrimeAlgorithm extends AesKatTest
{
  /**
   * Fixes the AesKatTest superclass to AlgorithmType2.DEFAULT; takes no arguments.
   */
  public DefaultPrimeAlgorithm()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
