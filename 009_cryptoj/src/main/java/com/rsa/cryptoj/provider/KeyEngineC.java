package com.rsa.cryptoj.provider;

public class KeyEngineC extends AbstractKeyEngine
{
  /**
   * Constructs a new <code>KeyEngineC</code> instance.
   */
  public KeyEngineC()
  {
    // The only constructor; the base is fixed to AlgorithmType2.DEFAULT.
    super(AlgorithmType2.DEFAULT);
  }
}
