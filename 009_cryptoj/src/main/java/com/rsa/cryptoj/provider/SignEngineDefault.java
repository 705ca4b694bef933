package com.rsa.cryptoj.provider;

public class SignEngineDefault extends SignEngineBase {
   public SignEngineDefault() {
      // Passes EngineKind.DEFAULT to the base; nothing else is configured here.
      super(EngineKind.DEFAULT);
   }
}
