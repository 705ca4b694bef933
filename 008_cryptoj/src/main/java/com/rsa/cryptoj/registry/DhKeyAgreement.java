package com.rsa.cryptoj.registry;

public class DhKeyAgreement
  extends KeyAgreementBase
{
  public DhKeyAgreement()
  {
    // Binds the ClassRefs table; all behavior comes from KeyAgreementBase.
    super(ClassRefs.INSTANCE);
  }
}
