package com.rsa.cryptoj.provider;

public class DefaultKeyGenerator4 extends ECAESCipher
{
  /**
   * Fixes EngineKind.DEFAULT for the ECAESCipher base class.
   */
  public DefaultKeyGenerator4()
  {
    super(EngineKind.DEFAULT);
  }
}
