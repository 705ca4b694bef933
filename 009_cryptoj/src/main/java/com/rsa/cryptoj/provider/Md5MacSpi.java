/*
 * Builds MacSpiBase with HashAlgorithms.DEFAULT and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class Md5MacSpi
  extends MacSpiBase
{
  public Md5MacSpi()
  {
    super(HashAlgorithms.DEFAULT);
  }
}
