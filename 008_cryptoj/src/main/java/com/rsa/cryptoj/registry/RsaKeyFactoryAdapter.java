package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.RsaKeyFactory2;

public class RsaKeyFactoryAdapter
  extends RsaKeyFactory2
{
  /**
   * Binds the default context; all behavior comes from RsaKeyFactory2.
   */
  public RsaKeyFactoryAdapter()
  {
    super(DefaultRandom.getDefault());
  }
}
