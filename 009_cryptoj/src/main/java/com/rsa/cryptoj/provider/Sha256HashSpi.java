/*
 * Builds SignerBase with AlgorithmType2.DEFAULT and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class Sha256HashSpi
  extends SignerBase
{
  public Sha256HashSpi()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
