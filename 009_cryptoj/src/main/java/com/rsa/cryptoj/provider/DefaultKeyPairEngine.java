/*
 * No-argument public engine that binds KeyPairEngineBase to Algorithms.INSTANCE and inherits all
 * behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyPairEngine
  extends KeyPairEngineBase
{
  public DefaultKeyPairEngine()
  {
    super(Algorithms.INSTANCE);
  }
}
