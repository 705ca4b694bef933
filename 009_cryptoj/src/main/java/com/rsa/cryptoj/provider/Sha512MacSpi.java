/*
 * Builds BaseKeyGenerator with AlgorithmType.DEFAULT and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class Sha512MacSpi
  extends BaseKeyGenerator
{
  public Sha512MacSpi()
  {
    super(AlgorithmType.DEFAULT);
  }
}
