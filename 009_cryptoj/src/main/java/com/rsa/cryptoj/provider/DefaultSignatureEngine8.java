package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine8
  extends KeyedPrfGenerator
{
  public DefaultSignatureEngine8()
  {
    // Only binds the default context; all behaviour comes from KeyedPrfGenerator.
    super(DefaultRandom.getDefault());
  }
}
