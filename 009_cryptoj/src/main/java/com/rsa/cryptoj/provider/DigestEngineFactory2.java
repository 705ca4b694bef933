/*
 * Engine factory whose newImpl returns a new PaddedBlockCipher each time.
 */
package com.rsa.cryptoj.provider;

final class DigestEngineFactory2 extends RsaEngineFactory
{
  CipherEngineApi newImpl()
  {
    return new PaddedBlockCipher();
  }
}
