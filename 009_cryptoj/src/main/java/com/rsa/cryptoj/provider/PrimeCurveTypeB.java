/*
 * Curve type that keeps its parameter name in CurveTypeBase and reports
 * ImplementationSelector.IMPL_BLOCK.
 */
package com.rsa.cryptoj.provider;

final class PrimeCurveTypeB
  extends CurveTypeBase
{
  PrimeCurveTypeB(String paramsName)
  {
    super(paramsName);
  }
  
  ImplementationSelector getSelector()
  {
    return ImplementationSelector.IMPL_BLOCK;
  }
}
