package com.rsa.cryptoj.provider;

/**
 * This factory never creates an engine, because newEngine always returns null.
 */
final class KeyDerivationHelper
  extends EngineFactory3
{
  CipherEngine7 newEngine()
  {
    return null;
  }
}
