package com.rsa.cryptoj.provider;

public class DhKeyFactoryDefault extends DhKeyFactory {
   /**
    * Passes AlgorithmOid.DEFAULT to the base; no other state is set.
    */
   public DhKeyFactoryDefault() {
      super(AlgorithmOid.DEFAULT);
   }
}
