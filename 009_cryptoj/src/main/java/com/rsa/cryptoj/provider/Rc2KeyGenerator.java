package com.rsa.cryptoj.provider;

/**
 * Only constructor; every instance uses Algorithm.DEFAULT.
 */
public class Rc2KeyGenerator extends Rc2KeyGeneratorBase
{
  public Rc2KeyGenerator()
  {
    super(Algorithm.DEFAULT);
  }
}
