package com.rsa.cryptoj.provider;

/**
 * Fixes DhParameterGenerator to the default context; no behavior is added here.
 */
public class DefaultDhParameterGenerator extends DhParameterGenerator {
   public DefaultDhParameterGenerator() {
      super(DefaultRandom.getDefault());
   }
}
