package com.rsa.cryptoj.registry;

public class DsaKeyFactorySpi
  extends KeyFactorySpiBase
{
  /**
   * Binds the ClassRefs4 table; all behavior comes from KeyFactorySpiBase.
   */
  public DsaKeyFactorySpi()
  {
    super(ClassRefs4.INSTANCE);
  }
}
