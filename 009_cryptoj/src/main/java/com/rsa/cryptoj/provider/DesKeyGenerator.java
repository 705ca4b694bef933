package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses AlgorithmInfo.DEFAULT.
 */
public class DesKeyGenerator extends DesKeyGeneratorBase
{
  public DesKeyGenerator()
  {
    super(AlgorithmInfo.DEFAULT);
  }
}
