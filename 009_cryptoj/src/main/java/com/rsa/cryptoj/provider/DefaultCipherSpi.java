/*
 * Binds the standard cipher implementation to the DEFAULT algorithm id.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherSpi extends CipherSpiStandard
{
  public DefaultCipherSpi()
  {
    super(AlgorithmId2.DEFAULT);
  }
}
