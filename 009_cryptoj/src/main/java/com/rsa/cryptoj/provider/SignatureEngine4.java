package com.rsa.cryptoj.provider;

public class SignatureEngine4 extends SignatureBase2
{
  /**
   * Fixes the base to AlgorithmOid.GENERIC; this class adds no state of its own.
   */
  public SignatureEngine4 ()
  {
    super (AlgorithmOid.GENERIC);
  }
}
