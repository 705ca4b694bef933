package com.rsa.cryptoj.provider;

public class Rc4Default extends Rc4Base {
   public Rc4Default() {
      // Passes the default context to the base; no other state is set.
      super(DefaultRandom.getDefault());
   }
}
