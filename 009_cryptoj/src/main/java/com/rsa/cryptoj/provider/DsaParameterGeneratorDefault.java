package com.rsa.cryptoj.provider;

public class DsaParameterGeneratorDefault extends DSAParameterGenerator {
   /**
    * Binds the generator to AlgorithmId2.DEFAULT; no other setup happens here.
    */
   public DsaParameterGeneratorDefault() {
      super(AlgorithmId2.DEFAULT);
   }
}
