package com.rsa.cryptoj.provider;

/**
 * Binds the base class to AlgorithmInfo.DEFAULT and adds no behaviour of its own.
 */
public class DefaultEcdhEngine
  extends CryptoJDefaultDigest
{
  public DefaultEcdhEngine()
  {
    super(AlgorithmInfo.DEFAULT);
  }
}
