/*
 * SHA-512 MAC adapter; the no-argument constructor supplies DefaultRandom's default context.
 */
package com.rsa.cryptoj.provider;

public class MacSha512Adapter extends MacSpiAdapter {
   public MacSha512Adapter() {
      this(DefaultRandom.getDefault());
   }

   public MacSha512Adapter(FipsContext context) {
      super(CurveId.SHA512, context);
   }
}
