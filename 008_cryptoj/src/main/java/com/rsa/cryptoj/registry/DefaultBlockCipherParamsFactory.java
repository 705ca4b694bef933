package com.rsa.cryptoj.registry;

final class DefaultBlockCipherParamsFactory
  extends CipherSpecFactory
{
  /**
   * Each call returns a new DefaultBlockCipherParams; no instance is shared.
   */
  CipherSpec createEngine()
  {
    return new DefaultBlockCipherParams();
  }
}
