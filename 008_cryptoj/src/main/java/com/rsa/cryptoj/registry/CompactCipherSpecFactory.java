/*
 * Supplies a new CompactCipherSpec each time the factory base asks for an engine.
 */
package com.rsa.cryptoj.registry;

final class CompactCipherSpecFactory
  extends CipherSpecFactory
{
  CipherSpec createEngine()
  {
    return new CompactCipherSpec();
  }
}
