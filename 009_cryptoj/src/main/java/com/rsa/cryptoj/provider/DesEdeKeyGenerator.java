package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses the default context.
 */
public class DesEdeKeyGenerator extends DesEdeKeyGeneratorBase
{
  public DesEdeKeyGenerator()
  {
    super(DefaultRandom.getDefault());
  }
}
