/*
 * Defines exactly two instances, PRIME_FIELD and BINARY_FIELD, and the private constructor
 * prevents creating others from outside.
 */
package com.rsa.cryptoj.provider;

public final class FieldType2 extends AlgorithmBase {
   public static final FieldType2 PRIME_FIELD = new FieldType2("FP");
   public static final FieldType2 BINARY_FIELD = new FieldType2("F2M");

   private FieldType2(String fieldType) {
      super(fieldType);
   }
}
