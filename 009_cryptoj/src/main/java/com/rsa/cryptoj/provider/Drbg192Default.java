/*
 * Random generator on DrbgBase2 fixed at a 192 setting; each constructor passes 192 to the base,
 * with the default context or a given context and optional parameter spec.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class Drbg192Default extends DrbgBase2 {
   private static final int KEY_BITS = 192;

   public Drbg192Default() {
      this(DefaultRandom.getDefault());
   }

   public Drbg192Default(FipsContext context) {
      super(192, context);
   }

   public Drbg192Default(FipsContext context, AlgorithmParameterSpec spec) {
      super(192, context, spec);
   }
}
