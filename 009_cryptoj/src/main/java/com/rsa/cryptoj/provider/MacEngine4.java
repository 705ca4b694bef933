package com.rsa.cryptoj.provider;

public class MacEngine4 extends IvCcmAlgorithmParameters
{
  /**
   * Constructs a new <code>MacEngine4</code> instance.
   */
  public MacEngine4()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
