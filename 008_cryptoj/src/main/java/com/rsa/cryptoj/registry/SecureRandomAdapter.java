package com.rsa.cryptoj.registry;

/**
 * Hands SecureRandomBase the ClassRefs3.INSTANCE table; everything else is inherited.
 */
public class SecureRandomAdapter
  extends SecureRandomBase
{
  public SecureRandomAdapter()
  {
    super(ClassRefs3.INSTANCE);
  }
}
