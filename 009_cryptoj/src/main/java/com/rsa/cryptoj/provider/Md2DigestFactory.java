package com.rsa.cryptoj.provider;

/**
 * The software factory of the MD2 digest (EngineFactory3 holds one factory a digest). Each call
 * returns a new engine; nothing is shared.
 */
final class Md2DigestFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return BcDigestEngine.md2();
   }
}
