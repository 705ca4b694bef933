package com.rsa.cryptoj.provider;

public class DefaultRandomEngine7
  extends CryptoJDefaultEngine
{
  public DefaultRandomEngine7()
  {
    // Only binds Algorithms.INSTANCE; all behaviour comes from CryptoJDefaultEngine.
    super(Algorithms.INSTANCE);
  }
}
