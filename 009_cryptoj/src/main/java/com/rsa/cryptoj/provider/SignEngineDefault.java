package com.rsa.cryptoj.provider;

public class SignEngineDefault extends SignEngineBase {
   public SignEngineDefault() {
      // Passes the default context to the base; nothing else is configured here.
      super(DefaultRandom.getDefault());
   }
}
