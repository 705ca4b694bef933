package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own.
 */
public class DefaultMacEngine
  extends DefaultKeyGenerator9
{
  public DefaultMacEngine()
  {
    super(DefaultRandom.getDefault());
  }
}
