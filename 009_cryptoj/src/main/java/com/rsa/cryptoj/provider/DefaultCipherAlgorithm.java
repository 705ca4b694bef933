package com.rsa.cryptoj.provider;

public class DefaultCipherAlgorithm extends Rc4Base
{
  /**
   * Fixes the Rc4Base superclass to the default context; takes no arguments.
   */
  public DefaultCipherAlgorithm()
  {
    super(DefaultRandom.getDefault());
  }
}
