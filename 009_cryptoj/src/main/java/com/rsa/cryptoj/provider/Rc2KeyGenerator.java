package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses the default context.
 */
public class Rc2KeyGenerator extends Rc2KeyGeneratorBase
{
  public Rc2KeyGenerator()
  {
    super(DefaultRandom.getDefault());
  }
}
