package com.rsa.cryptoj.provider;

final class NullEngineFactory3 extends EngineFactory
{
  /**
   * Always returns null, so this factory produces no implementation.
   */
  EngineImpl newImpl()
  {
    return null;
  }
}
