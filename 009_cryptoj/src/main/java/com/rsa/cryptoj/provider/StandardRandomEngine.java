package com.rsa.cryptoj.provider;

/**
 * Fixes DefaultRandomEngine to the default context (DefaultRandom.getDefault()); no behavior is added here.
 */
public class StandardRandomEngine extends DefaultRandomEngine {
   public StandardRandomEngine() {
      super(DefaultRandom.getDefault());
   }
}
