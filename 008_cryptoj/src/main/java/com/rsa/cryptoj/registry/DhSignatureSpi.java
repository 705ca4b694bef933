package com.rsa.cryptoj.registry;

/**
 * Hands SignatureSpiBase the ClassRefs4.INSTANCE table; everything else is inherited.
 */
public class DhSignatureSpi
  extends SignatureSpiBase
{
  public DhSignatureSpi()
  {
    super(ClassRefs4.INSTANCE);
  }
}
