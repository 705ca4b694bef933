package com.rsa.cryptoj.provider;

public class DefaultCipherAlgorithm extends Rc4Base
{
  /**
   * Fixes the Rc4Base superclass to EngineKind.DEFAULT; takes no arguments.
   */
  public DefaultCipherAlgorithm()
  {
    super(EngineKind.DEFAULT);
  }
}
