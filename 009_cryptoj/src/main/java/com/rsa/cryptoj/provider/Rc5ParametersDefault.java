package com.rsa.cryptoj.provider;

public class Rc5ParametersDefault extends Rc5AlgorithmParameters {
   public Rc5ParametersDefault() {
      // Passes the default context (DefaultRandom.getDefault()) to the base; no other setup happens here.
      super(DefaultRandom.getDefault());
   }
}
