package com.rsa.cryptoj.provider;

public class PrfKeyGeneratorDefault extends PRFKeyGenerator512 {
   public PrfKeyGeneratorDefault() {
      // Passes EngineKind.DEFAULT to the base; no other setup happens here.
      super(EngineKind.DEFAULT);
   }
}
