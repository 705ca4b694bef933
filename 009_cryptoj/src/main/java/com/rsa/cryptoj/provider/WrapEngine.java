package com.rsa.cryptoj.provider;

public class WrapEngine extends DSAParameterSpecGenerator
{
  /**
   * Fixes the base to the default context; this class adds no state of its own.
   */
  public WrapEngine () {
    super(DefaultRandom.getDefault());
  }
}
