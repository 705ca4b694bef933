package com.rsa.cryptoj.registry;

/**
 * Hands MacBase the ClassRefs3.INSTANCE table; everything else is inherited.
 */
public class MacAdapter
  extends MacBase
{
  public MacAdapter()
  {
    super(ClassRefs3.INSTANCE);
  }
}
