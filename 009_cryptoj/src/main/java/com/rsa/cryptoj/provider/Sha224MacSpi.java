package com.rsa.cryptoj.provider;

/**
 * Passes the default context to IvCcmAlgorithmParameters and adds no behaviour.
 */
public class Sha224MacSpi
  extends IvCcmAlgorithmParameters
{
  public Sha224MacSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
