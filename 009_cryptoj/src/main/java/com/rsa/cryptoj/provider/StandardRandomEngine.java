package com.rsa.cryptoj.provider;

/**
 * Fixes DefaultRandomEngine to AlgorithmId2.DEFAULT; no behavior is added here.
 */
public class StandardRandomEngine extends DefaultRandomEngine {
   public StandardRandomEngine() {
      super(AlgorithmId2.DEFAULT);
   }
}
