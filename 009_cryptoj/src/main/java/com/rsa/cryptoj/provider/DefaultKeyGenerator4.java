package com.rsa.cryptoj.provider;

public class DefaultKeyGenerator4 extends ECAESCipher
{
  /**
   * Fixes the default context (DefaultRandom.getDefault()) for the ECAESCipher base class.
   */
  public DefaultKeyGenerator4()
  {
    super(DefaultRandom.getDefault());
  }
}
