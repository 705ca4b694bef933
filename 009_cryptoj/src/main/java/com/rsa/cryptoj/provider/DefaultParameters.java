package com.rsa.cryptoj.provider;

/**
 * Parameters built from the default algorithm identifier.
 */
public class DefaultParameters extends ParameterSpecBase {
  public DefaultParameters() {
    // All state comes from the superclass, keyed by AlgorithmOid.DEFAULT.
    super(AlgorithmOid.DEFAULT);
  }
}
