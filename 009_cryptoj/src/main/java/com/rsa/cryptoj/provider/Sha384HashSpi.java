package com.rsa.cryptoj.provider;

/**
 * Passes the default context to Rc2Cipher and adds no behaviour.
 */
public class Sha384HashSpi
  extends Rc2Cipher
{
  public Sha384HashSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
