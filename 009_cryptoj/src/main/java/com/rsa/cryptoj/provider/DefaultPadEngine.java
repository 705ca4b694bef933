package com.rsa.cryptoj.provider;

/**
 * Binds the base class to AlgorithmInfo.DEFAULT and adds no behaviour of its own.
 */
public class DefaultPadEngine
  extends KeyWrapEngine2
{
  public DefaultPadEngine()
  {
    super(AlgorithmInfo.DEFAULT);
  }
}
