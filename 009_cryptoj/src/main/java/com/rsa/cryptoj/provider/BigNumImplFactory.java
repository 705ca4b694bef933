package com.rsa.cryptoj.provider;

/**
 * Factory for the DEFAULT implementation. Every create method returns a new BigNumImpl built from
 * its arguments (BigNumImpl is the library's BigNum, and DEFAULT its JAVA implementation).
 */
final class BigNumImplFactory extends KeyFactoryBase {
   public ImplementationType getCurve() {
      return ImplementationType.JAVA;
   }

   public BigNum createPoint() {
      return new BigNum();
   }

   public BigNum createPointFromInt(int i) {
      return new BigNum(i);
   }

   public BigNum createPointFromPoint(BigNum mp) {
      return new BigNum(mp);
   }

   public BigNum createPointFromSpec(BigNumberWords ms) {
      return new BigNum(ms);
   }

   public BigNum createPointFromBytes(byte[] b, int soff, int len) {
      return new BigNum(b, soff, len);
   }

   public BigNum createPointFromInts(int[] i, int sign, int num) {
      return new BigNum(i, sign, num);
   }

   public BigNum createPointFromIntArray(int[] i, int num) {
      return new BigNum(i, num);
   }
}
