package com.rsa.cryptoj.provider;

/**
 * Fixes DhKeyFactory to CipherConstants.DEFAULT and adds no behavior of its own.
 */
public class MacSpiBase extends DhKeyFactory {
   public MacSpiBase() {
      super(CipherConstants.DEFAULT);
   }
}
