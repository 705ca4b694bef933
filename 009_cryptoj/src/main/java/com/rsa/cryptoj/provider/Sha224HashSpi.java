package com.rsa.cryptoj.provider;

/**
 * Passes AlgorithmType2.DEFAULT to DefaultKeyedEngine and adds no behaviour.
 */
public class Sha224HashSpi
  extends DefaultKeyedEngine
{
  public Sha224HashSpi()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
