package com.rsa.cryptoj.provider;

public class MacEngineC extends DesxKeyFactory
{
  /**
   * Constructs a new <code>MacEngineC</code> instance.
   */
  public MacEngineC()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
