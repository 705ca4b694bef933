/*
 * Keeps one process-wide factory that builds EcPoint2 curve objects from field, coefficient, seed,
 * base-point and order data. setInstance replaces the shared factory for all callers of
 * getInstance, and reset puts a fresh default one back. Each overload passes two boolean options
 * that can be true only when a seed is given. Overloads without explicit options pass seed != null
 * and false.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public final class EngineFactory2 implements Serializable {
   private static EngineFactory2 instance = new EngineFactory2();

   public static EngineFactory2 getInstance() {
      return instance;
   }

   public static void setInstance(EngineFactory2 instance1) {
      instance = instance1;
   }

   public static void reset() {
      instance = new EngineFactory2();
   }

   public AlgorithmSpec createEngine(EcCurveParams curve, FieldElement a, FieldElement b, byte[] seed, byte[] basePoint, int pointOffset, int len, BigNum n, int h) {
      return new EcPoint2(curve, a, b, seed, null, basePoint, pointOffset, len, n, h, seed != null, false);
   }

   public AlgorithmSpec createEngine(EcCurveParams curve, FieldElement a, FieldElement b, byte[] seed, String oid, byte[] basePoint, int pointOffset, int len, BigNum n, int h, boolean importOptional, boolean verifyOptional) {
      // Both options are masked by seed presence; with a null seed, importOptional true still
      // gives false for both.
      return new EcPoint2(curve, a, b, seed, oid, basePoint, pointOffset, len, n, h, importOptional && seed != null, verifyOptional && seed != null);
   }

   public AlgorithmSpec createEngine(EcCurveParams curve, FieldElement a, FieldElement b, byte[] seed, FieldElement x, FieldElement y, BigNum n, int h) {
      // Passes null for the oid and for the optional points argument, so only the field data given
      // here describes the curve.
      return new EcPoint2(curve, a, b, seed, null, x, y, n, h, null, seed != null, false);
   }

   public AlgorithmSpec createEngine(EcCurveParams curve, FieldElement a, FieldElement b, byte[] seed, String oid, FieldElement x, FieldElement y, BigNum n, int h, boolean importOptional, boolean verifyOptional) {
      return new EcPoint2(curve, a, b, seed, oid, x, y, n, h, null, importOptional && seed != null, verifyOptional && seed != null);
   }

   public AlgorithmSpec createEngine(EcCurveParams curve, FieldElement a, FieldElement b, byte[] seed, FieldElement x, FieldElement y, BigNum n, int h, CurveSpecification points) {
      return new EcPoint2(curve, a, b, seed, null, x, y, n, h, points, seed != null, false);
   }

   public AlgorithmSpec createEngine(EcCurveParams curve, FieldElement a, FieldElement b, byte[] seed, String oid, FieldElement x, FieldElement y, BigNum n, int h, CurveSpecification points, boolean importOptional, boolean verifyOptional) {
      return new EcPoint2(curve, a, b, seed, oid, x, y, n, h, points, importOptional && seed != null, verifyOptional && seed != null);
   }

   public AlgorithmSpec createEngine(KeyInfo keyBytes, FieldElement seedSize, FieldElement users, BigNum opt, int publicValue, boolean protectedBits) {
      // Passes keyBytes.getEncoded() in the seed position, so both derived options are false
      // whenever that value is null, whatever isValid or protectedBits say.
      return new EcPoint2(keyBytes.getPublicKey(), keyBytes.getPrivateParams(), keyBytes.getPublicParams(), keyBytes.getEncoded(), keyBytes.getName(), seedSize, users, opt, publicValue, null, keyBytes.isValid() && keyBytes.getEncoded() != null, protectedBits && keyBytes.getEncoded() != null);
   }
}
