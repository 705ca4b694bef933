package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own.
 */
public class DefaultKdfEngine
  extends DSAParameterSpecGenerator
{
  public DefaultKdfEngine()
  {
    super(DefaultRandom.getDefault());
  }
}
