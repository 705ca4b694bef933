package com.rsa.cryptoj.provider;

/**
 * Passes AlgorithmType2.DEFAULT to RC2CipherImpl and adds no behaviour.
 */
public class Sha384HashSpi
  extends RC2CipherImpl
{
  public Sha384HashSpi()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
