/*
 * Sets up HashBasedSpi with HashAlgorithms.DEFAULT and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class ECDHKeyAgreement
  extends HashBasedSpi
{
  public ECDHKeyAgreement()
  {
    super(HashAlgorithms.DEFAULT);
  }
}
