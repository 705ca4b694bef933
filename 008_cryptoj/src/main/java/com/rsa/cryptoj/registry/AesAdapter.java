package com.rsa.cryptoj.registry;

public class AesAdapter
  extends AesBase
{
  public AesAdapter()
  {
    // Binds the ClassLiterals table; all behavior comes from AesBase.
    super(ClassLiterals.INSTANCE);
  }
}
