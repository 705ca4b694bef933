package com.rsa.cryptoj.provider;

/**
 * Each call returns a new ReverseDirection; no instance is shared.
 */
final class ReverseDirectionFactory extends ModeEngineFactory {
   Direction create() {
      return new ReverseDirection();
   }
}
