package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DhParameterSpecs;

public class DhKeyAgreement
  extends DhParameterSpecs
{
  public DhKeyAgreement()
  {
    // Binds the default context; all behavior comes from DhParameterSpecs, the DH KeyAgreement SPI.
    super(DefaultRandom.getDefault());
  }
}
