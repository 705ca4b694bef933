package com.rsa.cryptoj.provider;

/**
 * Fixes DefaultPssSignatureSpi to Algorithm.DEFAULT and adds no behavior of its own.
 */
public class DesxCipherSpiBase extends DefaultPssSignatureSpi {
   public DesxCipherSpiBase() {
      super(Algorithm.DEFAULT);
   }
}
