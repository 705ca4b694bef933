package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.PadScheme;
import com.rsa.cryptoj.provider.RsaAlgorithm;
import com.rsa.cryptoj.provider.RsaCipher;

public class OaepCipher
  extends RsaCipher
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
    // Fixes the cipher type as OAEP.
    super(RsaAlgorithm.RSA, PadScheme.OAEP, context);
  }
}
