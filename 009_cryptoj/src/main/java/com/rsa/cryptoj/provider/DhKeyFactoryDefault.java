package com.rsa.cryptoj.provider;

public class DhKeyFactoryDefault extends DhKeyFactorySpi {
   /**
    * Passes the default context to the base; no other state is set.
    */
   public DhKeyFactoryDefault() {
      super(DefaultRandom.getDefault());
   }
}
