/*
 * Adds, doubles and negates elliptic-curve points held in X, Y, Z projective coordinates. Where a
 * difference would stand, the formulas use field add, as in characteristic-two fields. add returns
 * a clone when either input is infinity, hands equal points to twice, and returns infinity for
 * points with equal x and different y. Each method wipes its temporary field elements in a finally
 * block and keeps out of that block any element that becomes part of the returned point or that is
 * an alias of an input coordinate.
 */
package com.rsa.cryptoj.provider;

class EcPointAdder
  extends EcBaseEngine
  implements EcPointOps2
{
  EcPointAdder(Parameters params)
  {
    super(params);
  }
  
  /**
   * Projective point addition; equal inputs are handed to doublePoint.
   */
  public EcPoint add(EcPoint p1, EcPoint p2)
  {
    // Infinity is the identity; the clone gives the caller its own object, which it can wipe
    // without affecting the inputs.
    if (p1.isInfinity()) {
      return (EcPoint)p2.clone();
    }
    if (p2.isInfinity()) {
      return (EcPoint)p1.clone();
    }
    AlgorithmSpec curve = p1.getCurve();
    
    // In these formulas getT, getAffineX and getAffineY supply X, Y and Z.
    FieldElement X1 = p1.getT();FieldElement Y1 = p1.getAffineX();FieldElement Z1 = p1.getAffineY();
    FieldElement X2 = p2.getT();FieldElement Y2 = p2.getAffineX();FieldElement Z2 = p2.getAffineY();
    
    FieldElement z2Squared = null;
    FieldElement z2Cubed = null;
    FieldElement s1Owned = null;
    FieldElement u1Owned = null;
    FieldElement z1Squared = null;
    FieldElement z1Cubed = null;
    FieldElement u2 = null;
    FieldElement s2 = null;
    FieldElement r = null;
    FieldElement h = null;
    FieldElement rX2 = null;
    FieldElement zh = null;
    FieldElement zhY2 = null;
    FieldElement sum = null;
    FieldElement zhSquared = null;
    FieldElement v = null;
    FieldElement z3Squared = null;
    FieldElement aZ3Squared = null;
    FieldElement t = null;
    FieldElement rt = null;
    FieldElement hSquared = null;
    FieldElement hCubed = null;
    FieldElement x3Partial = null;
    FieldElement x3t = null;
    
    // When Z2 is one, u1 and s1 alias X1 and Y1, which saves four field operations; the aliases
    // are never stored in wiped variables, so p1 stays intact.
    boolean z2IsOne = Z2.isOne();
    try
    {
      FieldElement u1;
      FieldElement s1;
      if (!z2IsOne)
      {
        z2Squared = Z2.square();
        u1 = X1.multiply(z2Squared);
        z2Cubed = Z2.multiply(z2Squared);
        s1 = Y1.multiply(z2Cubed);
        // s1Owned marks s1 as a fresh product that the finally block may wipe.
        s1Owned = s1;
      }
      else
      {
        u1 = X1;
        s1 = Y1;
      }
      z1Squared = Z1.square();
      u2 = X2.multiply(z1Squared);
      z1Cubed = Z1.multiply(z1Squared);
      s2 = Y2.multiply(z1Cubed);
      // Equal u values mean the same affine x: equal s values give the same point, which is
      // doubled, and different s values give infinity.
      if (u1.equals(u2))
      {
        if (s1.equals(s2)) {
          return twice(p1);
        }
        return pointFactory(p1.getCurve()).build();
      }
      if (!z2IsOne) {
        // u1 is marked for wiping only when it is a product and not X1 itself.
        u1Owned = u1;
      }
      r = s1.add(s2);
      h = u1.add(u2);
      rX2 = r.multiply(X2);
      zh = h.multiply(Z1);
      zhY2 = zh.multiply(Y2);
      sum = rX2.add(zhY2);
      zhSquared = zh.square();
      v = sum.multiply(zhSquared);
      FieldElement z3;
      if (!z2IsOne)
      {
        z3 = zh.multiply(Z2);
      }
      else
      {
        // Here z3 is zh itself and becomes the result's Z, so zh is cleared to stop the finally
        // block from wiping it.
        z3 = zh;
        zh = null;
      }
      // The coefficient from getPrivateParams is applied only when it is nonzero; a zero value
      // skips the squaring and multiplication.
      if (!curve.getPrivateParams().isZero())
      {
        z3Squared = z3.square();
        aZ3Squared = z3Squared.multiply(curve.getPrivateParams());
      }
      t = r.add(z3);
      rt = r.multiply(t);
      hSquared = h.square();
      hCubed = h.multiply(hSquared);
      FieldElement x3 = hCubed.add(rt);
      if (!curve.getPrivateParams().isZero())
      {
        // x3Partial keeps the sum before x3 is reassigned, so that intermediate can still be
        // wiped.
        x3Partial = x3;
        x3 = x3.add(aZ3Squared);
      }
      x3t = x3.multiply(t);
      FieldElement y3 = x3t.add(v);
      return pointFactory(p1.getCurve()).build(x3, y3, z3);
    }
    finally
    {
      // x3, y3 and z3 are left out because the returned point owns them; on the early returns, the
      // temporaries built so far are still wiped.
      ArrayWiper.wipe(zh);
      ArrayWiper.wipe(x3t);
      ArrayWiper.wipe(hSquared);
      ArrayWiper.wipe(v);
      ArrayWiper.wipe(z3Squared);
      ArrayWiper.wipe(aZ3Squared);
      ArrayWiper.wipe(z2Squared);
      ArrayWiper.wipe(z2Cubed);
      ArrayWiper.wipe(z1Squared);
      ArrayWiper.wipe(u2);
      ArrayWiper.wipe(s2);
      ArrayWiper.wipe(u1Owned);
      ArrayWiper.wipe(rX2);
      ArrayWiper.wipe(zhY2);
      ArrayWiper.wipe(z1Cubed);
      ArrayWiper.wipe(sum);
      ArrayWiper.wipe(t);
      ArrayWiper.wipe(r);
      ArrayWiper.wipe(zhSquared);
      ArrayWiper.wipe(h);
      ArrayWiper.wipe(hCubed);
      ArrayWiper.wipe(x3Partial);
      ArrayWiper.wipe(s1Owned);
      ArrayWiper.wipe(rt);
    }
  }
  
  public EcPoint twice(EcPoint src)
  {
    AlgorithmSpec curve = src.getCurve();
    // Doubling infinity yields infinity.
    if (src.isInfinity()) {
      return pointFactory(src.getCurve()).build();
    }
    FieldElement X = src.getT();
    FieldElement Y = src.getAffineX();
    FieldElement Z = src.getAffineY();
    // The curve's extra element multiplies Z squared when xPlus is formed.
    FieldElement root = curve.getExtra();
    // A zero X or Z returns infinity without further computation.
    if ((X.isZero()) || (Z.isZero())) {
      return pointFactory(src.getCurve()).build();
    }
    FieldElement yz = null;
    FieldElement zSquared = null;
    FieldElement rootZSquared = null;
    FieldElement z3 = null;
    FieldElement w = null;
    FieldElement xPlus = null;
    FieldElement xPlusSquared = null;
    FieldElement xSquared = null;
    FieldElement x3 = null;
    FieldElement w2 = null;
    FieldElement w3 = null;
    FieldElement x4 = null;
    FieldElement x4z3 = null;
    try
    {
      yz = Y.multiply(Z);
      zSquared = Z.square();
      rootZSquared = zSquared.multiply(root);
      z3 = X.multiply(zSquared);
      w = yz.add(z3);
      xPlus = X.add(rootZSquared);
      xPlusSquared = xPlus.square();
      xSquared = X.square();
      x3 = xPlusSquared.square();
      w2 = xSquared.add(w);
      w3 = w2.multiply(x3);
      x4 = xSquared.square();
      x4z3 = x4.multiply(z3);
      FieldElement y3 = x4z3.add(w3);
      FieldElement resultX = x3;
      FieldElement resultZ = z3;
      // The locals are nulled so the finally block does not wipe the X and Z now held by the
      // returned point.
      x3 = null;
      z3 = null;
      return src.getCurve().getDigest().build(resultX, y3, resultZ);
    }
    finally
    {
      ArrayWiper.wipe(yz);
      ArrayWiper.wipe(zSquared);
      ArrayWiper.wipe(rootZSquared);
      ArrayWiper.wipe(z3);
      ArrayWiper.wipe(w);
      ArrayWiper.wipe(xPlus);
      ArrayWiper.wipe(xPlusSquared);
      ArrayWiper.wipe(xSquared);
      ArrayWiper.wipe(x3);
      ArrayWiper.wipe(w2);
      ArrayWiper.wipe(w3);
      ArrayWiper.wipe(x4);
      ArrayWiper.wipe(x4z3);
    }
  }
  
  /**
   * Passes getZ() and getU() through unchanged and sets the middle coordinate to
   * getT()*getAffineY() plus getAffineX(); the product is wiped once the point is built.
   */
  public EcPoint negate(EcPoint src)
  {
    FieldElement temp = src.getT().multiply(src.getAffineY());
    try
    {
      return pointFactory(src.getCurve()).build(src.getZ(), temp.add(src.getAffineX()), src.getU());
    }
    finally
    {
      ArrayWiper.wipe(temp);
    }
  }
}
