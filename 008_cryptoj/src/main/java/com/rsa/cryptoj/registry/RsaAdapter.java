package com.rsa.cryptoj.registry;

/**
 * Hands RsaBase the ClassLiterals.INSTANCE table; everything else is inherited.
 */
public class RsaAdapter
  extends RsaBase
{
  public RsaAdapter()
  {
    super(ClassLiterals.INSTANCE);
  }
}
