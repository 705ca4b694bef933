package com.rsa.cryptoj.provider;

public class SignEngine extends SignEngineBase
{
  /**
   * Fixes the base to the default context; this class adds no state of its own.
   */
  public SignEngine ()
  {
    super (DefaultRandom.getDefault());
  }
}
