package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own.
 */
public class DefaultEcdhEngine
  extends CryptoJDefaultDigest
{
  public DefaultEcdhEngine()
  {
    super(DefaultRandom.getDefault());
  }
}
