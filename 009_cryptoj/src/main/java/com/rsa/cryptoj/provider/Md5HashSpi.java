/*
 * Builds HashSpiBase with HashAlgorithms.DEFAULT and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class Md5HashSpi
  extends HashSpiBase
{
  public Md5HashSpi()
  {
    super(HashAlgorithms.DEFAULT);
  }
}
