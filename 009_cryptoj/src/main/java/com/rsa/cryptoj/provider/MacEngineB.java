package com.rsa.cryptoj.provider;

public class MacEngineB extends KeyAgreementEngine2
{
  /**
   * Constructs a new <code>MacEngineB</code> instance.
   */
  public MacEngineB()
  {
    // The only constructor; the base is fixed to Algorithm.DEFAULT.
    super(Algorithm.DEFAULT);
  }
}
