/*
 * Algorithm descriptor whose primary and secondary implementations are both ImplFactory.EIGHTH,
 * with ImplFactory.DEFAULT as the fallback.
 */
package com.rsa.cryptoj.provider;

final class ParamSetH extends AlgorithmId3
{
  ParamSetH(String name, AlgorithmId descriptor)
  {
    super(name, descriptor);
  }

  @Override
ImplFactory primaryImpl() {
    return ImplFactory.EIGHTH;
  }

  @Override
ImplFactory secondaryImpl()
  {
    return ImplFactory.EIGHTH;
  }

  @Override
ImplFactory fallbackImpl()
  {
    return ImplFactory.DEFAULT;
  }
}
