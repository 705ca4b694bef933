package com.rsa.cryptoj.provider;

public class ParameterSpecDefault extends ParameterSpecBase {
   public ParameterSpecDefault() {
      // Passes HashAlgorithms.DEFAULT to the base; nothing else is configured here.
      super(HashAlgorithms.DEFAULT);
   }
}
