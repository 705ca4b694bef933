package com.rsa.cryptoj.provider;

/**
 * Passes the default context to KeyWrapEngine2 and adds no behaviour.
 */
public class Md2HashSpi
  extends KeyWrapEngine2
{
  public Md2HashSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
