package com.rsa.cryptoj.provider;

/**
 * Binds the keyed engine to AlgorithmOid.DEFAULT.
 */
public class StandardKeyedEngine extends DefaultKeyedEngine {
   public StandardKeyedEngine() {
      super(AlgorithmOid.DEFAULT);
   }
}
