package com.rsa.cryptoj.registry;

public class DsaParamsSpi
  extends ParametersSpiBase
{
  /**
   * Binds the ClassRefs4 table; all behavior comes from ParametersSpiBase.
   */
  public DsaParamsSpi()
  {
    super(ClassRefs4.INSTANCE);
  }
}
