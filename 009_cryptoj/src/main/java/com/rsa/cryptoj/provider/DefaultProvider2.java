package com.rsa.cryptoj.provider;

public class DefaultProvider2 extends PbeParametersImpl
{
  /**
   * Fixes the default context, and all behaviour comes from PbeParametersImpl.
   */
  public DefaultProvider2()
  {
    super(DefaultRandom.getDefault());
  }
}
