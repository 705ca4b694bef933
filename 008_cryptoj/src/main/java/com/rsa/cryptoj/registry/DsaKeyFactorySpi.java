package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DsaKeySpecs;

public class DsaKeyFactorySpi
  extends DsaKeySpecs
{
  /**
   * Binds the default context; all behavior comes from DsaKeySpecs.
   */
  public DsaKeyFactorySpi()
  {
    super(DefaultRandom.getDefault());
  }
}
