package com.rsa.cryptoj.provider;

final class DigestEngineFactory2 extends EngineFactory
{
  /**
   * Every call returns a new PaddedBlockCipher.
   */
  EngineImpl newImpl()
  {
    return new PaddedBlockCipher();
  }
}
