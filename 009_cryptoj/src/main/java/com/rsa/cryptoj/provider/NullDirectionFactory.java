package com.rsa.cryptoj.provider;

/**
 * Returns null, so callers of create() must handle a missing BlockCipherEngine.
 */
final class NullDirectionFactory extends ModeEngineFactory {
   BlockCipherEngine newDirection() {
      return null;
   }
}
