/*
 * Binds SignerBase to Algorithm.GENERIC, adding no state or behaviour.
 */
package com.rsa.cryptoj.provider;

public class KeyAgreementEngine3 extends SignerBase
{
  public KeyAgreementEngine3 ()
  {
    super(Algorithm.GENERIC);
  }
}
