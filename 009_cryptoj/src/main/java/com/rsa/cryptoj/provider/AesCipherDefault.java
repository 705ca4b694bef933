/*
 * AES cipher in CBC mode with default identifiers; the no-argument constructor uses
 * DefaultRandom's default context.
 */
package com.rsa.cryptoj.provider;

public class AesCipherDefault extends CipherSpiBase {
   public AesCipherDefault() {
      this(DefaultRandom.getDefault());
   }

   public AesCipherDefault(FipsContext context) {
      super("AES", AlgorithmId3.DEFAULT, CipherModeType.CBC, CurveTypeBase.DEFAULT, context);
   }
}
