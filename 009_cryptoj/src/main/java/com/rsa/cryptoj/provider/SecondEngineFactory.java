package com.rsa.cryptoj.provider;

final class SecondEngineFactory extends EngineFactory
{
  /**
   * Every call returns a new RsaEngine.
   */
  EngineImpl newImpl()
  {
    return new RsaEngine();
  }
}
