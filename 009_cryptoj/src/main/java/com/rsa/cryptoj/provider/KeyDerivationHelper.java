package com.rsa.cryptoj.provider;

/**
 * This factory never creates an engine, because createEngine always returns null.
 */
final class KeyDerivationHelper
  extends EngineFactory3
{
  CipherEngine7 createEngine()
  {
    return null;
  }
}
