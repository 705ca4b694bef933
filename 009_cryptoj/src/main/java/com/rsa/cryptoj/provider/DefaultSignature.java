package com.rsa.cryptoj.provider;

public class DefaultSignature extends DhParameterSpecs {

  /**
   * Pins the engine kind to the default context; no other behaviour is added.
   */
  public DefaultSignature() {
    super(DefaultRandom.getDefault());
  }
  
}
