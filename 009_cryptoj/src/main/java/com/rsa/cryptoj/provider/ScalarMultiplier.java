/*
 * Multiplies an elliptic-curve point by a scalar using a signed-digit scan: after each doubling, a
 * bit where 3k and k differ adds or subtracts the point. The constructor flag chooses whether the
 * scalar is first reduced modulo the curve's prime spec value. Intermediate points have their
 * caches cleared, and the scalar copies and helper points are wiped in a finally block.
 */
package com.rsa.cryptoj.provider;

public class ScalarMultiplier
  implements Transformer {
  private KeyFactoryBase factory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
  private boolean reduce = false;

  public ScalarMultiplier(boolean reduce)
  {
    this.reduce = reduce;
  }

  /**
   * Multiplies the point by the scalar, scanning the bits of 3k against
   * those of k.
   */
  public EcPoint transform(EcPoint point, BigNum scalar)
  {
    if (point.isInfinity()) {
      return point;
    }
    if (scalar.isZero())
    {
    	EcPoint infinity = point.getCurve().getDigest().build();
      return infinity;
    }
    BigNum k = null;
    if (this.reduce) {
      k = this.factory.newBigNum();
      scalar.mod(point.getCurve().getPrimeSpec(), k);
    } else {
      k = (BigNum)scalar.clone();
    }
    if (k.isZero())
    {
    	EcPoint infinity = point.getCurve().getDigest().build();
      return infinity;
    }
    BigNum twoK = this.factory.newBigNum();
    BigNum threeK = this.factory.newBigNum();

    k.add(k, twoK);
    twoK.add(k, threeK);
    EcPoint normalized = point.negate();

    EcPoint original = (EcPoint)point.clone();

    EcPoint result = (EcPoint)point.clone();
    try
    {
      // The top bit of 3k is already held by result starting as the point, and bit 0 is skipped.
      // For example, with k=3 and 3k=1001b, i=2 doubles P to 2P. At i=1 the result doubles to 4P,
      // and because k's bit is set but 3k's is not, -P is added, giving 3P.
      for (int i = threeK.bitLength() - 2; i > 0; i--)
      {
        EcPoint previous = result;
        result = previous.twice();
        previous.clearCache();

        if ((threeK.testBit(i)) && (!k.testBit(i)))
        {
          EcPoint beforeAdd = result;
          result = beforeAdd.add(original);
          beforeAdd.clearCache();
        }

        if ((!threeK.testBit(i)) && (k.testBit(i)))
        {
          EcPoint beforeAdd = result;
          result = beforeAdd.add(normalized);
          beforeAdd.clearCache();
        }
      }
      return result;
    }
    finally {
      ArrayWiper.wipe(k);
      ArrayWiper.wipe(twoK);
      ArrayWiper.wipe(threeK);
      ArrayWiper.wipe(normalized);
      ArrayWiper.wipe(original);
    }
  }
}
