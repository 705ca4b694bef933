/*
 * Algorithm descriptor whose primary and secondary implementations are both ImplFactory.THIRD,
 * with ImplFactory.DEFAULT as the fallback.
 */
package com.rsa.cryptoj.provider;

final class ParamSetC extends AlgorithmId3
{
  ParamSetC(String name, AlgorithmId descriptor)
  {
    super(name, descriptor);
  }

  @Override
ImplFactory primaryImpl()
  {
    return ImplFactory.THIRD;
  }

  @Override
ImplFactory secondaryImpl()
  {
    return ImplFactory.THIRD;
  }

  @Override
ImplFactory fallbackImpl()
  {
    return ImplFactory.DEFAULT;
  }
}
