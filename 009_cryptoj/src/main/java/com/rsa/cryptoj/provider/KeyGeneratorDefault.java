package com.rsa.cryptoj.provider;

public class KeyGeneratorDefault extends DefaultKeyGenerator9 {
   public KeyGeneratorDefault() {
      // Passes the default context to the base; no other setup happens here.
      super(DefaultRandom.getDefault());
   }
}
