package com.rsa.cryptoj.provider;

/**
 * Passes EngineKind.DEFAULT to AesKatTest and adds no behaviour.
 */
public class Sha256MacSpi
  extends AesKatTest
{
  public Sha256MacSpi()
  {
    super(EngineKind.DEFAULT);
  }
}
