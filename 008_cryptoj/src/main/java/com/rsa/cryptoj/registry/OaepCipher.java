package com.rsa.cryptoj.registry;

public class OaepCipher
  extends OaepCipherBase
{
  /**
   * Uses the default context from ContextFactory.
   */
  public OaepCipher()
  {
    this(ContextFactory.getDefault());
  }
  
  public OaepCipher(SignatureContext context)
  {
    // Fixes the cipher type as OAEP.
    super(CipherTypes.OAEP, context);
  }
}
