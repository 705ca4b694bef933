/*
 * Parameters are valid when their public part says so; a curve is valid when a point built from
 * its prime passes isValid on curveField.
 */
package com.rsa.cryptoj.provider;

class KeyValidator extends KeyValidatorBase {
   KeyValidator(hv context) {
      super(context);
   }

   public boolean isValidParams(AlgorithmId params) {
      return params.getPublicParams().isValid();
   }

   boolean isValidCurve(EcCurveParams curve) {
      GroupElement point = KeyFactoryBase.forCurve(ImplementationType.DEFAULT).createPointFromSpec(curve.getPrime());
      return point.isValid(this.curveField);
   }
}
