package com.rsa.cryptoj.provider;

public class KeyGeneratorDefault extends DefaultKeyGenerator9 {
   public KeyGeneratorDefault() {
      // Passes AlgorithmId2.DEFAULT to the base; no other setup happens here.
      super(AlgorithmId2.DEFAULT);
   }
}
