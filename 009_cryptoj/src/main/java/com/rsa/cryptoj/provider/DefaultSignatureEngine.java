package com.rsa.cryptoj.provider;

/**
 * Binds the base class to AlgorithmType2.DEFAULT and adds no behaviour of its own.
 */
public class DefaultSignatureEngine
  extends JsafeDefaultEngine
{
  public DefaultSignatureEngine()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
