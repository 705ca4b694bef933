package com.rsa.cryptoj.provider;

/**
 * Passes the default context to DSAKeyEngine and adds no behaviour.
 */
public class Sha1HashSpi
  extends DSAKeyEngine
{
  public Sha1HashSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
