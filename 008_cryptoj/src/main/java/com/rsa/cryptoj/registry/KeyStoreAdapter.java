package com.rsa.cryptoj.registry;

/**
 * Hands KeyStoreBase the ClassRefs3.INSTANCE table; everything else is inherited.
 */
public class KeyStoreAdapter
  extends KeyStoreBase
{
  public KeyStoreAdapter()
  {
    super(ClassRefs3.INSTANCE);
  }
}
