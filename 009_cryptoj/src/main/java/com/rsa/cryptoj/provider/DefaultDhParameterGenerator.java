package com.rsa.cryptoj.provider;

/**
 * Fixes DhParameterGenerator to AlgorithmInfo.DEFAULT; no behavior is added here.
 */
public class DefaultDhParameterGenerator extends DhParameterGenerator {
   public DefaultDhParameterGenerator() {
      super(AlgorithmInfo.DEFAULT);
   }
}
