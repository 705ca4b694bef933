package com.rsa.cryptoj.provider;

/**
 * The software factory of the SHA-256 digest (EngineFactory3 holds one factory a digest). Each call
 * returns a new engine; nothing is shared.
 */
final class Sha256DigestFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return new SHA256Digest();
   }
}
