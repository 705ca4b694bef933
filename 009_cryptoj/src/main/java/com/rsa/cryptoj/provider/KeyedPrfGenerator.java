package com.rsa.cryptoj.provider;

public class KeyedPrfGenerator extends AbstractEcParameters
{
  /**
   * With no context given, one is built by DefaultRandom.create(). The curve is always SHA1.
   */
  public KeyedPrfGenerator()
  {
    this(DefaultRandom.create());
  }

  public KeyedPrfGenerator(FipsContext context)
  {
    super(CurveId.SHA1, context);
  }
}
