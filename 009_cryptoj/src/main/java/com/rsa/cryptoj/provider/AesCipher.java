/*
 * Fixes RsaCipher to RsaAlgorithm.RSA with PadScheme.PKCS1_SSL padding; the no-argument
 * constructor passes DefaultRandom.getDefault() as the context.
 */
package com.rsa.cryptoj.provider;

public class AesCipher
  extends RsaCipher
{
  public AesCipher()
  {
    this(DefaultRandom.getDefault());
  }
  
  public AesCipher(FipsContext context)
  {
    super(RsaAlgorithm.RSA, PadScheme.PKCS1_SSL, context);
  }
}
