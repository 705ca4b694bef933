/*
 * AlgorithmRegistry subclass whose getKeySpec always returns null, giving no key material.
 */
package com.rsa.cryptoj.registry;

final class NullKeySpecRegistry extends AlgorithmRegistry {

    NullKeySpecRegistry() {
    }

    KeyMaterial getKeySpec() {
      return null;
    }
}
