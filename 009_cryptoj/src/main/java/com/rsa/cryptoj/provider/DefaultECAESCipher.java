package com.rsa.cryptoj.provider;

/**
 * Fixes ECAESCipher to the default context (DefaultRandom.getDefault()); no behavior is added here.
 */
public class DefaultECAESCipher extends ECAESCipher {
   public DefaultECAESCipher() {
      super(DefaultRandom.getDefault());
   }
}
