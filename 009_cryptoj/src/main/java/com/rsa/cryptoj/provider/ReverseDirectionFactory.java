package com.rsa.cryptoj.provider;

/**
 * Each call returns a new CtrMode (the library's one CTR mode, which no other
 * factory makes); no instance is shared.
 */
final class ReverseDirectionFactory extends ModeEngineFactory {
   BlockCipherEngine newDirection() {
      return new CtrMode();
   }
}
