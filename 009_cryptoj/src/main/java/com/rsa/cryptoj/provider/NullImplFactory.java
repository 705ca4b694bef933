/*
 * Factory for algorithms with no engine or provider: createEngine and createProvider both return
 * null.
 */
package com.rsa.cryptoj.provider;

/**
 * Implements factories for null algorithms.
 *
 */

final class NullImplFactory extends EngineFactoryBase {

  public EngineProvider createEngine(ValueBuffer parameters, FipsContext context) {
    return null;
  }

  public ParamFactory3 createProvider(ValueBuffer parameters, FipsContext context) {
    return null;
  }
}
