package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance is built with AlgorithmOid.DEFAULT.
 */
public class AesKeyGenerator extends TlsPrfKeyGenerator
{
  public AesKeyGenerator()
  {
    super(AlgorithmOid.DEFAULT);
  }
}
