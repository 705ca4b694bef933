package com.rsa.cryptoj.registry;

public class DesAdapter
  extends DesBase
{
  public DesAdapter()
  {
    // Binds the ClassLiterals table; all behavior comes from DesBase.
    super(ClassLiterals.INSTANCE);
  }
}
