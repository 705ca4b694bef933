package com.rsa.cryptoj.provider;

public class ECKeyPairGenerator2
  extends Sha224Base
{
  /**
   * Passes the default context to the superclass and adds no behaviour of its own.
   */
  public ECKeyPairGenerator2()
  {
    super(DefaultRandom.getDefault());
  }
}
