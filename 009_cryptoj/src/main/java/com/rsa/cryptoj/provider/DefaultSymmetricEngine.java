package com.rsa.cryptoj.provider;

/**
 * Binds the base class to AlgorithmType2.DEFAULT and adds no behaviour of its own.
 */
public class DefaultSymmetricEngine
  extends ParameterSpecBase
{
  public DefaultSymmetricEngine()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
