package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.AesCipherDefault;
import com.rsa.cryptoj.provider.DefaultRandom;

public class AesAdapter
  extends AesCipherDefault
{
  public AesAdapter()
  {
    // Binds the default context; all behavior comes from AesCipherDefault.
    super(DefaultRandom.getDefault());
  }
}
