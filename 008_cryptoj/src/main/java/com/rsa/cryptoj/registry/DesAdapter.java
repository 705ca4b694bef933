package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DesBase;

public class DesAdapter
  extends DesBase
{
  public DesAdapter()
  {
    // Binds the default context; all behavior comes from DesBase.
    super(DefaultRandom.getDefault());
  }
}
