package com.rsa.cryptoj.provider;

/**
 * createEngine returns a new BasicCipherEngine on every call.
 */
final class BasicCipherEngineFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return new BasicCipherEngine();
   }
}
