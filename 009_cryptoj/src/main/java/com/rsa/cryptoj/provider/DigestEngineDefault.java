/*
 * Digest engine built on BaseDigestEngine with the EngineKind.DEFAULT setting.
 */
package com.rsa.cryptoj.provider;

public class DigestEngineDefault extends BaseDigestEngine {
   public DigestEngineDefault() {
      super(EngineKind.DEFAULT);
   }
}
