package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses AlgorithmInfo.DEFAULT.
 */
public class DesEdeKeyGenerator extends DesEdeKeyGeneratorBase
{
  public DesEdeKeyGenerator()
  {
    super(AlgorithmInfo.DEFAULT);
  }
}
