package com.rsa.cryptoj.provider;

public class SignatureEngine4 extends SignatureBase2
{
  /**
   * Fixes the base to the default context; this class adds no state of its own.
   */
  public SignatureEngine4 ()
  {
    super(DefaultRandom.getDefault());
  }
}
