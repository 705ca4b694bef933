package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own.
 */
public class DefaultSymmetricEngine
  extends ParameterSpecBase
{
  public DefaultSymmetricEngine()
  {
    super(DefaultRandom.getDefault());
  }
}
