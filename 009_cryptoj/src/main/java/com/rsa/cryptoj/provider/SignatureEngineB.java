package com.rsa.cryptoj.provider;

public class SignatureEngineB extends Rc5Parameters
{
  /**
   * Constructs a new <code>SignatureEngineB</code> instance.
   */
  public SignatureEngineB()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
