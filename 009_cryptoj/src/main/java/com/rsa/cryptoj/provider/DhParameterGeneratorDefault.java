package com.rsa.cryptoj.provider;

public class DhParameterGeneratorDefault
  extends DhParameterGenerator
{
  public DhParameterGeneratorDefault()
  {
    // Passes EngineKind.DEFAULT to the base; nothing else is configured here.
    super(EngineKind.DEFAULT);
  }
}
