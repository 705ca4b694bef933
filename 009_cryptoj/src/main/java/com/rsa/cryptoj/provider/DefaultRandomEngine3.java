package com.rsa.cryptoj.provider;

public class DefaultRandomEngine3 extends PBKDF2KeyFactory2 {

  /**
   * Creates an instance bound to the default context.
   */
  public DefaultRandomEngine3() {
    this(DefaultRandom.getDefault());
  }

  /**
   * Creates an instance bound to the given context.
   */
  public DefaultRandomEngine3(FipsContext context) {
    // SHA384 is fixed here, so only the context differs between the constructors.
    super(CurveId.SHA384, context);
  }
}
