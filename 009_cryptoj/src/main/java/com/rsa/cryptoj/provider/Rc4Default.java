package com.rsa.cryptoj.provider;

public class Rc4Default extends Rc4Base {
   public Rc4Default() {
      // Passes AlgorithmId2.DEFAULT to the base; no other state is set.
      super(AlgorithmId2.DEFAULT);
   }
}
