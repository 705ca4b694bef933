package com.rsa.cryptoj.provider;

public class DefaultWrapEngine
  extends DsaKeySpecs
{
  public DefaultWrapEngine()
  {
    // Only binds the default context; all behaviour comes from DsaKeySpecs.
    super(DefaultRandom.getDefault());
  }
}
