/*
 * Supplies a new ExtendedCipherSpec each time the factory base asks for an engine.
 */
package com.rsa.cryptoj.registry;

final class ExtendedCipherSpecFactory
  extends CipherSpecFactory
{
  CipherSpec createEngine()
  {
    return new ExtendedCipherSpec();
  }
}
