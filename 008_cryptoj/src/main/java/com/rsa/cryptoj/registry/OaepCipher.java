package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.Sha1KeyAgreementSetup;

public class OaepCipher
  extends Sha1KeyAgreementSetup
{
  /**
   * Uses the default context from ContextFactory.
   */
  public OaepCipher()
  {
    this(DefaultRandom.getDefault());
  }

  public OaepCipher(FipsContext context)
  {
    // Fixes the cipher type as OAEP (009's OAEP cipher over SHA-1).
    super(context);
  }
}
