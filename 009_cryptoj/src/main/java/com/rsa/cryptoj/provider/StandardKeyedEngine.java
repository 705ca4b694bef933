package com.rsa.cryptoj.provider;

/**
 * Binds the keyed engine to the default context.
 */
public class StandardKeyedEngine extends DefaultKeyedEngine {
   public StandardKeyedEngine() {
      super(DefaultRandom.getDefault());
   }
}
