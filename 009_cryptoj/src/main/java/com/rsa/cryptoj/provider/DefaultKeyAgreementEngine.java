/*
 * No-argument public engine that binds BaseCipherEngine to AlgorithmId2.INSTANCE and inherits all
 * behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyAgreementEngine
  extends BaseCipherEngine
{
  public DefaultKeyAgreementEngine()
  {
    super(AlgorithmId2.INSTANCE);
  }
}
