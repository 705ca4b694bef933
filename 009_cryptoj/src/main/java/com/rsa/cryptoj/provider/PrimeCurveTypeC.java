/*
 * Curve type that keeps its parameter name in CurveTypeBase and reports
 * ImplementationSelector.IMPL_PADDING.
 */
package com.rsa.cryptoj.provider;

final class PrimeCurveTypeC
  extends CurveTypeBase
{
  PrimeCurveTypeC(String paramsName)
  {
    super(paramsName);
  }
  
  ImplementationSelector getSelector()
  {
    return ImplementationSelector.IMPL_PADDING;
  }
}
