package com.rsa.cryptoj.provider;

/**
 * Passes the default context to AesKatTest and adds no behaviour.
 */
public class Sha256MacSpi
  extends AesKatTest
{
  public Sha256MacSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
