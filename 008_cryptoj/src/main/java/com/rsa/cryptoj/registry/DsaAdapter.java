package com.rsa.cryptoj.registry;

/**
 * Hands DsaBase the ClassRefs.INSTANCE table; everything else is inherited.
 */
public class DsaAdapter
  extends DsaBase
{
  public DsaAdapter()
  {
    super(ClassRefs.INSTANCE);
  }
}
