/*
 * Multiplies the point by paramBigNum with lowest-bit-first double-and-add, starting from the
 * point the curve builds: for 5 (binary 101) it adds P and 4P.
 */
package com.rsa.cryptoj.provider;

class NafRecoder
  implements Transformer
{
  public EcPoint transform(EcPoint paramEcPoint, BigNum paramBigNum)
  {
    EcPoint localEcPoint = paramEcPoint.getCurve().getDigest().build();
    int i = paramBigNum.bitLength();
    for (int j = 0; j < i; j++) {
      if (paramBigNum.testBit(j)) {
        localEcPoint = localEcPoint.add(paramEcPoint);
      }
      paramEcPoint = paramEcPoint.twice();
    }
    return localEcPoint;
  }
}
