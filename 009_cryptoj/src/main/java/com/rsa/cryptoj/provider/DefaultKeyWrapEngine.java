package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own.
 */
public class DefaultKeyWrapEngine
  extends Block128Engine
{
  public DefaultKeyWrapEngine()
  {
    super(DefaultRandom.getDefault());
  }
}
