package com.rsa.cryptoj.provider;

/**
 * Passes Algorithms.DEFAULT to DSAKeyEngine and adds no behaviour.
 */
public class Sha1HashSpi
  extends DSAKeyEngine
{
  public Sha1HashSpi()
  {
    super(Algorithms.DEFAULT);
  }
}
