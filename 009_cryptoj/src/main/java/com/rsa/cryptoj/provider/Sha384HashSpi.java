package com.rsa.cryptoj.provider;

/**
 * Passes the default context to RC2CipherImpl and adds no behaviour.
 */
public class Sha384HashSpi
  extends RC2CipherImpl
{
  public Sha384HashSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
