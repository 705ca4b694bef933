package com.rsa.cryptoj.provider;

public class HmacKeyFactoryDefault extends HmacKeyFactory {
   public HmacKeyFactoryDefault() {
      // Passes EngineKind.DEFAULT to the base; no other state is set.
      super(EngineKind.DEFAULT);
   }
}
