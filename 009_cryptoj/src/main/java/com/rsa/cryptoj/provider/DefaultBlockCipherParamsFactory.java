/*
 * Overrides newCipher so that each call returns a new Pkcs1Parameters.
 */
package com.rsa.cryptoj.provider;

final class DefaultBlockCipherParamsFactory
  extends Mode
{
  BigNumber newCipher()
  {
    return new Pkcs1Parameters();
  }
}
