package com.rsa.cryptoj.provider;

public class DefaultRandomEngine7
  extends CryptoJDefaultEngine
{
  public DefaultRandomEngine7()
  {
    // Only binds the default context; all behaviour comes from CryptoJDefaultEngine.
    super(DefaultRandom.getDefault());
  }
}
