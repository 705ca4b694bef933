package com.rsa.cryptoj.provider;

public class DefaultHmacAlgorithm extends Cipher128
{
  /**
   * Fixes the Cipher128 superclass to the default context; takes no arguments.
   */
  public DefaultHmacAlgorithm()
  {
    super(DefaultRandom.getDefault());
  }
}
