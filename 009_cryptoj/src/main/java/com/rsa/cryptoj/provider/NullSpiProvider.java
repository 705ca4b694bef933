/*
 * Param-set selector whose createParamSet always returns null.
 */
package com.rsa.cryptoj.provider;

final class NullSpiProvider extends ImplementationSelector2
{
  ECParamSet createParamSet()
  {
    return null;
  }
}
