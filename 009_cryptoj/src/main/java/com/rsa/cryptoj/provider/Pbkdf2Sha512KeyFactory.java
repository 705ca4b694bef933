/*
 * PBKDF2 key factory fixed to SHA-512; the no-argument constructor uses the default context.
 */
package com.rsa.cryptoj.provider;

public class Pbkdf2Sha512KeyFactory extends PBKDF2KeyFactory {
   public Pbkdf2Sha512KeyFactory() {
      this(DefaultRandom.getDefault());
   }

   public Pbkdf2Sha512KeyFactory(FipsContext context) {
      super(CurveId.SHA512, context);
   }
}
