package com.rsa.cryptoj.provider;

/**
 * Binds the base class to Algorithm.DEFAULT and adds no behaviour of its own.
 */
public class DefaultKdfEngine
  extends DSAParameterSpecGenerator
{
  public DefaultKdfEngine()
  {
    super(Algorithm.DEFAULT);
  }
}
