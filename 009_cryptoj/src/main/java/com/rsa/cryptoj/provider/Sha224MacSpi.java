package com.rsa.cryptoj.provider;

/**
 * Passes AlgorithmType2.DEFAULT to IvCcmAlgorithmParameters and adds no behaviour.
 */
public class Sha224MacSpi
  extends IvCcmAlgorithmParameters
{
  public Sha224MacSpi()
  {
    super(AlgorithmType2.DEFAULT);
  }
}
