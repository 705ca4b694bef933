package com.rsa.cryptoj.provider;

/**
 * Fixes ECAESCipher to AlgorithmInfo.DEFAULT; no behavior is added here.
 */
public class DefaultECAESCipher extends ECAESCipher {
   public DefaultECAESCipher() {
      super(AlgorithmInfo.DEFAULT);
   }
}
