package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance is built with AlgorithmOid.DEFAULT.
 */
public class DsaKeyGenerator extends DsaKeyGeneratorBase
{
  public DsaKeyGenerator()
  {
    super(AlgorithmOid.DEFAULT);
  }
}
