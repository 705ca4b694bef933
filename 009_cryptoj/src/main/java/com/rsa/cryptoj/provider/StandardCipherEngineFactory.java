package com.rsa.cryptoj.provider;

/**
 * Each call returns a new StandardCipherEngine; nothing is shared.
 */
final class StandardCipherEngineFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return new StandardCipherEngine();
   }
}
