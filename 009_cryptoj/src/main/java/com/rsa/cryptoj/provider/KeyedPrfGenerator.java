package com.rsa.cryptoj.provider;

public class KeyedPrfGenerator extends AbstractEcParameters
{
  /**
   * With no context given, one is built by DefaultRandom.getDefault(). The curve is always SHA1.
   */
  public KeyedPrfGenerator()
  {
    this(DefaultRandom.getDefault());
  }

  public KeyedPrfGenerator(FipsContext context)
  {
    super(CurveId.SHA1, context);
  }
}
