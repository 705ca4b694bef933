/*
 * Builds KeyedMacSpi with EngineKind.DEFAULT and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class Sha384MacSpi
  extends KeyedMacSpi
{
  public Sha384MacSpi()
  {
    super(EngineKind.DEFAULT);
  }
}
