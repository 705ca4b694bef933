/*
 * Algorithm descriptor whose primary and secondary implementations are both ImplFactory.FOURTH,
 * with ImplFactory.DEFAULT as the fallback.
 */
package com.rsa.cryptoj.provider;

final class ParamSetD extends AlgorithmId3
{
  ParamSetD(String name, AlgorithmId descriptor)
  {
    super(name, descriptor);
  }

  @Override
ImplFactory primaryImpl() {
    return ImplFactory.FOURTH;
  }

  @Override
ImplFactory secondaryImpl()
  {
    return ImplFactory.FOURTH;
  }

  @Override
ImplFactory fallbackImpl()
  {
    return ImplFactory.DEFAULT;
  }
}
