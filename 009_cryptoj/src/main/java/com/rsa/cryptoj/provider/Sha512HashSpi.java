/*
 * Builds ParamsBase with AlgorithmType.DEFAULT and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class Sha512HashSpi
  extends ParamsBase
{
  public Sha512HashSpi()
  {
    super(AlgorithmType.DEFAULT);
  }
}
