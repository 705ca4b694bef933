/*
 * Param-set selector that creates a new CipherParamSet for each call.
 */
package com.rsa.cryptoj.provider;

final class CipherSpiProvider extends ImplementationSelector2
{
  ECParamSet createParamSet()
  {
    return new CipherParamSet();
  }
}
