package com.rsa.cryptoj.provider;

public class HmacKeyFactoryDefault extends HmacKeyFactory {
   public HmacKeyFactoryDefault() {
      // Passes the default context to the base; no other state is set.
      super(DefaultRandom.getDefault());
   }
}
