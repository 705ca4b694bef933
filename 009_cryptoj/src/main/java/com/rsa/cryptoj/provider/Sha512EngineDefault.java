package com.rsa.cryptoj.provider;

public class Sha512EngineDefault extends Sha512Engine2 {
   public Sha512EngineDefault() {
      // Passes the default context to the base; no other setup happens here.
      super(DefaultRandom.getDefault());
   }
}
