package com.rsa.cryptoj.registry;

public class DesxCipher
  extends CipherSpiBase
{
  public DesxCipher()
  {
    this(ContextFactory.getDefault());
  }
  
  /**
   * Fixes the algorithm as DESX with the default mode and PKCS5 padding.
   */
  public DesxCipher(SignatureContext context)
  {
    super("DESX", CipherIds.DESX, CipherModes.DEFAULT, PaddingScheme.PKCS5, context);
  }
}
