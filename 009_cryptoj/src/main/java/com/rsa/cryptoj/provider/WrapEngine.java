package com.rsa.cryptoj.provider;

public class WrapEngine extends DSAParameterSpecGenerator
{
  /**
   * Fixes the base to AlgorithmId2.GENERIC; this class adds no state of its own.
   */
  public WrapEngine () {
    super(AlgorithmId2.GENERIC);
  }
}
