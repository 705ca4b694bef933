/*
 * Engine factory whose newImpl returns a new RsaEngine each time.
 */
package com.rsa.cryptoj.provider;

final class SecondEngineFactory extends RsaEngineFactory
{
  CipherEngineApi newImpl()
  {
    return new RsaEngine();
  }
}
