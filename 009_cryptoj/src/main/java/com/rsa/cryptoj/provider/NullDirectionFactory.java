package com.rsa.cryptoj.provider;

/**
 * Returns null, so callers of create() must handle a missing Direction.
 */
final class NullDirectionFactory extends ModeEngineFactory {
   Direction newDirection() {
      return null;
   }
}
