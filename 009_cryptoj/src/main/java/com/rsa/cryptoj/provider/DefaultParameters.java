package com.rsa.cryptoj.provider;

/**
 * Parameters built from the default algorithm identifier.
 */
public class DefaultParameters extends ParameterSpecBase {
  public DefaultParameters() {
    // All state comes from the superclass, keyed by the default context (DefaultRandom.getDefault()).
    super(DefaultRandom.getDefault());
  }
}
