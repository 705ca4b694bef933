package com.rsa.cryptoj.provider;

/**
 * Fixes DefaultPssSignatureSpi to the default context and adds no behavior of its own.
 */
public class DesxCipherSpiBase extends DefaultPssSignatureSpi {
   public DesxCipherSpiBase() {
      super(DefaultRandom.getDefault());
   }
}
