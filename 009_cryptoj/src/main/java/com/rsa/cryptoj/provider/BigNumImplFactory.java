package com.rsa.cryptoj.provider;

/**
 * Factory for the DEFAULT implementation. Every create method returns a new BigNumImpl built from
 * its arguments.
 */
final class BigNumImplFactory extends KeyFactoryBase {
   public ImplementationType getCurve() {
      return ImplementationType.DEFAULT;
   }

   public BigNum createPoint() {
      return new BigNumImpl();
   }

   public BigNum createPointFromInt(int i) {
      return new BigNumImpl(i);
   }

   public BigNum createPointFromPoint(BigNum mp) {
      return new BigNumImpl(mp);
   }

   public BigNum createPointFromSpec(BigNumberWords ms) {
      return new BigNumImpl(ms);
   }

   public BigNum createPointFromBytes(byte[] b, int soff, int len) {
      return new BigNumImpl(b, soff, len);
   }

   public BigNum createPointFromInts(int[] i, int sign, int num) {
      return new BigNumImpl(i, sign, num);
   }

   public BigNum createPointFromIntArray(int[] i, int num) {
      return new BigNumImpl(i, num);
   }
}
