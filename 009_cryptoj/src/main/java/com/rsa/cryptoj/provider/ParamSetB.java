/*
 * Algorithm descriptor whose primary and secondary implementations are both ImplFactory.SECOND,
 * with ImplFactory.DEFAULT as the fallback.
 */
package com.rsa.cryptoj.provider;

final class ParamSetB extends AlgorithmId3
{
  ParamSetB(String name, AlgorithmId descriptor)
  {
    super(name, descriptor);
  }

  @Override
ImplFactory primaryImpl() {
    return ImplFactory.SECOND;
  }

  @Override
ImplFactory secondaryImpl()
  {
    return ImplFactory.SECOND;
  }

  @Override
ImplFactory fallbackImpl()
  {
    return ImplFactory.DEFAULT;
  }
}
