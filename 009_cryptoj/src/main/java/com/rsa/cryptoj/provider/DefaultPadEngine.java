package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own.
 */
public class DefaultPadEngine
  extends KeyWrapEngine2
{
  public DefaultPadEngine()
  {
    super(DefaultRandom.getDefault());
  }
}
