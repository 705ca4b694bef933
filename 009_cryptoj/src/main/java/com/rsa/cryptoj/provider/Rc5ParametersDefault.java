package com.rsa.cryptoj.provider;

public class Rc5ParametersDefault extends Rc5AlgorithmParameters {
   public Rc5ParametersDefault() {
      // Passes AlgorithmOid.DEFAULT to the base; no other setup happens here.
      super(AlgorithmOid.DEFAULT);
   }
}
