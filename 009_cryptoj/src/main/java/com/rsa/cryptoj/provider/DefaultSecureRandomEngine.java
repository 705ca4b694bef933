package com.rsa.cryptoj.provider;

/**
 * Binds the base class to AlgorithmType2.DEFAULT and adds no behaviour of its own.
 */
public class DefaultSecureRandomEngine
  extends TripleDESCipher
{
  public DefaultSecureRandomEngine()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
