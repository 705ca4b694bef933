package com.rsa.cryptoj.provider;

/**
 * Binds the base class to Algorithm.DEFAULT and adds no behaviour of its own.
 */
public class DefaultDigestEngine
  extends EcKeyParser
{
  public DefaultDigestEngine()
  {
    super(Algorithm.DEFAULT);
  }
}
