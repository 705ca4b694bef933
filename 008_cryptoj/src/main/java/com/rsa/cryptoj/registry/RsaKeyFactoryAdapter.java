package com.rsa.cryptoj.registry;

public class RsaKeyFactoryAdapter
  extends KeyFactoryBase
{
  /**
   * Binds the ClassRefs table; all behavior comes from KeyFactoryBase.
   */
  public RsaKeyFactoryAdapter()
  {
    super(ClassRefs.INSTANCE);
  }
}
