package com.rsa.cryptoj.provider;

public class DefaultWrapEngine
  extends DsaKeySpecs
{
  public DefaultWrapEngine()
  {
    // Only binds AlgorithmId2.INSTANCE; all behaviour comes from DsaKeySpecs.
    super(AlgorithmId2.INSTANCE);
  }
}
