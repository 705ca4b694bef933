/*
 * Curve type that keeps its parameter name in CurveTypeBase and reports
 * ImplementationSelector.IMPL_ALTERNATE.
 */
package com.rsa.cryptoj.provider;

final class PrimeCurveTypeD
  extends CurveTypeBase
{
  PrimeCurveTypeD(String paramsName)
  {
    super(paramsName);
  }
  
  ImplementationSelector getSelector()
  {
    return ImplementationSelector.IMPL_ALTERNATE;
  }
}
