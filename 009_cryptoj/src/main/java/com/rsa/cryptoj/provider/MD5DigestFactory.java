package com.rsa.cryptoj.provider;

/**
 * Each call returns a new MD5Digest; nothing is shared between callers.
 */
final class MD5DigestFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return new MD5Digest();
   }
}
