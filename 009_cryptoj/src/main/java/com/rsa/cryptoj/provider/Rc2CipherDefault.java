package com.rsa.cryptoj.provider;

public class Rc2CipherDefault extends RC2CipherImpl {
   public Rc2CipherDefault() {
      // Passes the default context to the base; no other state is set.
      super(DefaultRandom.getDefault());
   }
}
