/*
 * Affine point arithmetic for curves y² = x³ + a·x + b, where a comes from getPrivateParams and b
 * from getPublicParams. add and twice each work out a slope and share addWithSlope for the new
 * coordinates. Points at infinity are handled before any field math. Every intermediate field
 * element is wiped in a finally block, and only the coordinates that form a result are kept.
 */
package com.rsa.cryptoj.provider;

class EcPointOps implements EcPointOps2 {

BlockTransform curve;

EcPointOps(BlockTransform curve) {
   this.curve = curve;
}

/**
 * A point is valid when it is not at infinity, both coordinates are positive, and y² equals x³ +
 * a·x + b. For example, on y² = x³ + 2x + 3 mod 97, the point (3, 6) passes because 36 = 27 + 6 +
 * 3.
 */
public boolean validate(EcPoint point) {
   if(point.isInfinity()) {
      return false;
   } else {
      FieldElement a = point.getCurve().getPrivateParams();
      FieldElement b = point.getCurve().getPublicParams();
      FieldElement x = point.getV();
      FieldElement y = point.getS();
      if(x.isPositive() && y.isPositive()) {
         FieldElement ysq = null;
         FieldElement xsq = null;
         FieldElement x3 = null;
         FieldElement axtemp = null;
         FieldElement rhstemp = null;
         FieldElement rhs = null;

         boolean onCurve;
         try {
            ysq = y.square();
            xsq = x.square();
            x3 = xsq.multiply(x);
            axtemp = a.multiply(x);
            rhstemp = x3.add(axtemp);
            rhs = rhstemp.add(b);
            // This early return still runs the finally block, so the temporaries are wiped on a
            // mismatch too.
            if(!ysq.equals(rhs)) {
               return false;
            }

            onCurve = true;
         } finally {
            ArrayWiper.wipe(ysq);
            ArrayWiper.wipe(xsq);
            ArrayWiper.wipe(x3);
            ArrayWiper.wipe(axtemp);
            ArrayWiper.wipe(rhstemp);
            ArrayWiper.wipe(rhs);
         }

         return onCurve;
      } else {
         return false;
      }
   }
}

/**
 * Unlike the one-argument form, infinity is accepted here. A point that is not isNegative is
 * rejected. When skip is set and the curve's key length is 1, the multiplication is skipped.
 * Otherwise the point times getPrimeSpec() must give infinity.
 */
public boolean validate(EcPoint point, boolean skip) {
   if(point.isInfinity()) {
      return true;
   } else if(!point.isNegative()) {
      return false;
   } else if(skip && point.getCurve().getKeyLength() == 1) {
      return true;
   } else {
      EcPoint point2 = point.multiply(point.getCurve().getPrimeSpec());
      return point2.isInfinity();
   }
}

public EcPoint add(EcPoint p1, EcPoint p2) {
   if(p1.isInfinity()) {
      return (EcPoint)p2.clone();
   } else if(p2.isInfinity()) {
      return (EcPoint)p1.clone();
   } else {
      FieldElement x1 = p1.getV();
      FieldElement y1 = p1.getS();
      FieldElement x2 = p2.getV();
      FieldElement y2 = p2.getS();
      // Equal x with equal y is a doubling. Equal x with different y returns the curve's
      // no-argument build() result, the same one twice returns when y is zero.
      if(x1.equals(x2)) {
         if(y1.equals(y2)) {
            return this.twice(p1);
         } else {
            return p1.getCurve().getDigest().build();
         }
      } else {
         FieldElement dy = null;
         FieldElement dx = null;
         FieldElement slope = null;

         EcPoint sum;
         try {
            dy = y2.subtract(y1);
            dx = x2.subtract(x1);
            // The chord slope is (y2 − y1) / (x2 − x1).
            slope = dy.divide(dx);
            sum = this.addWithSlope(p1, p2, slope);
         } finally {
            ArrayWiper.wipe(dy);
            ArrayWiper.wipe(dx);
            ArrayWiper.wipe(slope);
         }

         return sum;
      }
   }
}

public EcPoint twice(EcPoint point) {
   if(point.isInfinity()) {
      return (EcPoint)point.clone();
   } else if(point.getS().isZero()) {
      return point.getCurve().getDigest().build();
   } else {
      FieldElement x1 = point.getV();
      FieldElement y1 = point.getS();
      FieldElement a = point.getCurve().getPrivateParams();
      FieldElement xsq = null;
      FieldElement x3 = null;
      FieldElement axtemp = null;
      FieldElement x_a = null;
      FieldElement y2 = null;
      FieldElement slope = null;

      EcPoint temp;
      try {
         // The tangent slope is (3x² + a) / (2y), with 3x² built as x² + x² + x².
         xsq = x1.square();
         x3 = xsq.add(xsq);
         axtemp = x3.add(xsq);
         x_a = axtemp.add(a);
         y2 = y1.add(y1);
         slope = x_a.divide(y2);
         temp = this.addWithSlope(point, point, slope);
      } finally {
         ArrayWiper.wipe(xsq);
         ArrayWiper.wipe(x3);
         ArrayWiper.wipe(axtemp);
         ArrayWiper.wipe(x_a);
         ArrayWiper.wipe(y2);
         ArrayWiper.wipe(slope);
      }

      return temp;
   }
}

public EcPoint negate(EcPoint p) {
   // x is kept via getX, while y is negated.
   return p.getCurve().getDigest().build(p.getX(), p.getS().negate());
}

/**
 * x3 = λ² − x1 − x2 and y3 = λ·(x1 − x3) − y1. With λ = 2, x1 = 1 and x2 = 3, x3 = 0 and y3 = 2 −
 * y1. x3 and y2 are not wiped because they become the result.
 */
private EcPoint addWithSlope(EcPoint p1, EcPoint p2, FieldElement slope) {
   FieldElement x1 = p1.getV();
   FieldElement y1 = p1.getS();
   FieldElement x2 = p2.getV();
   FieldElement x = null;
   FieldElement x1_x = null;
   FieldElement y3 = null;
   FieldElement y = null;

   EcPoint sum;
   try {
      x = slope.multiply(slope);
      x1_x = x.subtract(x1);
      FieldElement x3 = x1_x.subtract(x2);
      y3 = x1.subtract(x3);
      y = slope.multiply(y3);
      FieldElement y2 = y.subtract(y1);
      sum = p1.getCurve().getDigest().build(x3, y2);
   } finally {
      ArrayWiper.wipe(x);
      ArrayWiper.wipe(x1_x);
      ArrayWiper.wipe(y3);
      ArrayWiper.wipe(y);
   }

   return sum;
}
}
