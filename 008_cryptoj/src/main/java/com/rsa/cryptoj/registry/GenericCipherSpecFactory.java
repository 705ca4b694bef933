/*
 * Supplies a new GenericCipherSpec each time the factory base asks for an engine.
 */
package com.rsa.cryptoj.registry;

final class GenericCipherSpecFactory
  extends CipherSpecFactory
{
  CipherSpec createEngine()
  {
    return new GenericCipherSpec();
  }
}
