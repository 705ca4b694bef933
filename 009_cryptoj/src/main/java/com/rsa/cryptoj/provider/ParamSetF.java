/*
 * Algorithm descriptor whose primary and secondary implementations are both ImplFactory.SIXTH,
 * with ImplFactory.DEFAULT as the fallback.
 */
package com.rsa.cryptoj.provider;

final class ParamSetF extends AlgorithmId3
{
  ParamSetF(String name, AlgorithmId descriptor)
  {
    super(name, descriptor);
  }

  @Override
ImplFactory primaryImpl() {
    return ImplFactory.SIXTH;
  }

  @Override
ImplFactory secondaryImpl()
  {
    return ImplFactory.SIXTH;
  }

  @Override
ImplFactory fallbackImpl()
  {
    return ImplFactory.DEFAULT;
  }
}
