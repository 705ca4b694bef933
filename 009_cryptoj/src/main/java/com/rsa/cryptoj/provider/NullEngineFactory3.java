/*
 * Engine factory whose newImpl always returns null instead of an engine.
 */
package com.rsa.cryptoj.provider;

final class NullEngineFactory3 extends RsaEngineFactory
{
  CipherEngineApi newImpl()
  {
    return null;
  }
}
