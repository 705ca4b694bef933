package com.rsa.cryptoj.provider;

public class DefaultHmacAlgorithm extends Cipher128
{
  /**
   * Fixes the Cipher128 superclass to EngineKind.DEFAULT; takes no arguments.
   */
  public DefaultHmacAlgorithm()
  {
    super(EngineKind.DEFAULT);
  }
}
