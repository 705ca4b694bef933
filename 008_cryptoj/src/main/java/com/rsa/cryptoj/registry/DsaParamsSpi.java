package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DsaParameterEncoder;

public class DsaParamsSpi
  extends DsaParameterEncoder
{
  /**
   * Binds the default context; all behavior comes from DsaParameterEncoder.
   */
  public DsaParamsSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
