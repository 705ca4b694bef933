package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine8
  extends KeyedPrfGenerator
{
  public DefaultSignatureEngine8()
  {
    // Only binds CipherConstants.INSTANCE; all behaviour comes from KeyedPrfGenerator.
    super(CipherConstants.INSTANCE);
  }
}
