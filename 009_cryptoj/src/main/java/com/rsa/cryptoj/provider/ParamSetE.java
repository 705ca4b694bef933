/*
 * Algorithm descriptor whose primary and secondary implementations are both ImplFactory.FIFTH,
 * with ImplFactory.DEFAULT as the fallback.
 */
package com.rsa.cryptoj.provider;

final class ParamSetE extends AlgorithmId3
{
  ParamSetE(String name, AlgorithmId descriptor)
  {
    super(name, descriptor);
  }

  @Override
ImplFactory primaryImpl()
  {
    return ImplFactory.FIFTH;
  }

  @Override
ImplFactory secondaryImpl()
  {
    return ImplFactory.FIFTH;
  }

  @Override
ImplFactory fallbackImpl()
  {
    return ImplFactory.DEFAULT;
  }
}
