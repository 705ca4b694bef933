/*
 * Builds EngineBase with Algorithms.DEFAULT and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class Sha1MacSpi
  extends EngineBase
{
  public Sha1MacSpi()
  {
    super(Algorithms.DEFAULT);
  }
}
