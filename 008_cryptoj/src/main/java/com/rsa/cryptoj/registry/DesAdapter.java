package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DesCipherSpec;

public class DesAdapter
  extends DesCipherSpec
{
  public DesAdapter()
  {
    // Binds the default context; all behavior comes from DesCipherSpec.
    super(DefaultRandom.getDefault());
  }
}
