/*
 * No-argument public engine that binds DigestEngineBase to AlgorithmId2.INSTANCE and inherits all
 * behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultDigestEngine7
  extends DigestEngineBase
{
  public DefaultDigestEngine7()
  {
    super(AlgorithmId2.INSTANCE);
  }
}
