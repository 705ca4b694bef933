/*
 * Supplies a new BasicCipherSpec each time the factory base asks for an engine.
 */
package com.rsa.cryptoj.registry;

final class BasicCipherSpecFactory
  extends CipherSpecFactory
{
  CipherSpec createEngine()
  {
    return new BasicCipherSpec();
  }
}
