package com.rsa.cryptoj.provider;

public class DefaultSignature extends DhParameterSpecs {

  /**
   * Pins the engine kind to EngineKind.DEFAULT; no other behaviour is added.
   */
  public DefaultSignature() {
    super(EngineKind.DEFAULT);
  }
  
}
