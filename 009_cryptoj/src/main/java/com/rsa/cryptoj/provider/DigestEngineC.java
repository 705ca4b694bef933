package com.rsa.cryptoj.provider;

public class DigestEngineC extends DigestEngineBase
{
  /**
   * Constructs a new <code>DigestEngineC</code> instance.
   */
  public DigestEngineC()
  {
    // The only constructor; the base is fixed to Algorithm.DEFAULT.
    super(Algorithm.DEFAULT);
  }
}
