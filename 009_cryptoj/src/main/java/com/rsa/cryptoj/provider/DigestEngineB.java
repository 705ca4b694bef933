package com.rsa.cryptoj.provider;

public class DigestEngineB extends DigestSpiBase
{
  /**
   * Constructs a new <code>DigestEngineB</code> instance.
   */
  public DigestEngineB()
  {
    // The only constructor; the base is fixed to Algorithm.DEFAULT.
    super(Algorithm.DEFAULT);
  }
}
