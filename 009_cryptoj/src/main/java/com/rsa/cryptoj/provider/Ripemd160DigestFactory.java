package com.rsa.cryptoj.provider;

/**
 * The software factory of the RIPEMD-160 digest (EngineFactory3 holds one factory a digest). Each call
 * returns a new engine; nothing is shared.
 */
final class Ripemd160DigestFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return BcDigestEngine.ripemd160();
   }
}
