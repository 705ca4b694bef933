package com.rsa.cryptoj.provider;

/**
 * Each call returns a new SimpleCipherEngine; nothing is shared.
 */
final class SimpleCipherEngineFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return new SimpleCipherEngine();
   }
}
