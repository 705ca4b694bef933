package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses the default context.
 */
public class DesKeyGenerator extends DesKeyGenerator2
{
  public DesKeyGenerator()
  {
    super(DefaultRandom.getDefault());
  }
}
