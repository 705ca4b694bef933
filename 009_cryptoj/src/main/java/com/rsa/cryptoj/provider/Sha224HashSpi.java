package com.rsa.cryptoj.provider;

/**
 * Passes the default context to DefaultKeyedEngine and adds no behaviour.
 */
public class Sha224HashSpi
  extends DefaultKeyedEngine
{
  public Sha224HashSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
