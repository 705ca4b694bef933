package com.rsa.cryptoj.provider;

/**
 * Each call returns a new NullDigest; nothing is shared between callers.
 */
final class NullDigestFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return new NullDigest();
   }
}
