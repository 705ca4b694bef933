/*
 * Param-set selector that creates a new HashParamSet for each call.
 */
package com.rsa.cryptoj.provider;

final class HashSpiProvider extends ImplementationSelector2
{
  ECParamSet createParamSet()
  {
    return new HashParamSet();
  }
}
