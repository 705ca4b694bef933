package com.rsa.cryptoj.provider;

public class DefaultProvider2 extends PbeParametersImpl
{
  /**
   * Fixes Algorithms.DEFAULT, and all behaviour comes from PbeParametersImpl.
   */
  public DefaultProvider2()
  {
    super(Algorithms.DEFAULT);
  }
}
