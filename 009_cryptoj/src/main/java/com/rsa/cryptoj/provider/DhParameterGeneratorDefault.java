package com.rsa.cryptoj.provider;

public class DhParameterGeneratorDefault
  extends DhParameterGenerator
{
  public DhParameterGeneratorDefault()
  {
    // Passes the default context to the base; nothing else is configured here.
    super(DefaultRandom.getDefault());
  }
}
