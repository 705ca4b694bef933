package com.rsa.cryptoj.provider;

/**
 * Fixes DhKeyFactorySpi to the default context and adds no behavior of its own.
 */
public class MacSpiBase extends DhKeyFactorySpi {
   public MacSpiBase() {
      super(DefaultRandom.getDefault());
   }
}
