package com.rsa.cryptoj.provider;

public class PrfKeyGeneratorDefault extends PRFKeyGenerator512 {
   public PrfKeyGeneratorDefault() {
      // Passes the default context to the base; no other setup happens here.
      super(DefaultRandom.getDefault());
   }
}
