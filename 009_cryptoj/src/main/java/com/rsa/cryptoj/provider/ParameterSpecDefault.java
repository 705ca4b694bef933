package com.rsa.cryptoj.provider;

public class ParameterSpecDefault extends ParameterSpecBase {
   public ParameterSpecDefault() {
      // Passes the default context to the base; nothing else is configured here.
      super(DefaultRandom.getDefault());
   }
}
