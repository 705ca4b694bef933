package com.rsa.cryptoj.provider;

/**
 * Binds the base class to AlgorithmInfo.DEFAULT and adds no behaviour of its own.
 */
public class DefaultMacEngine
  extends DefaultKeyGenerator9
{
  public DefaultMacEngine()
  {
    super(AlgorithmInfo.DEFAULT);
  }
}
