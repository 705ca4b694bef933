package com.rsa.cryptoj.provider;

public class DsaParameterGeneratorDefault extends DSAParameterGenerator {
   /**
    * Binds the generator to the default context; no other setup happens here.
    */
   public DsaParameterGeneratorDefault() {
      super(DefaultRandom.getDefault());
   }
}
