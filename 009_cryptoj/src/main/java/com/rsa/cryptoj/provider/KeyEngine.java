package com.rsa.cryptoj.provider;

public class KeyEngine extends MacSpiAdapter
{
  /**
   * Constructs a new <code>KeyEngine</code> instance.
   */
  public KeyEngine()
  {
    // The no-argument form uses the default context from DefaultRandom.
    this(DefaultRandom.getDefault());
  }

  /**
   * Constructs a new <code>KeyEngine</code> instance.
   *
   * @param context The FipsContext to use to perform FIPS checks.
   */
  public KeyEngine(final FipsContext context)
  {
    // The base is tied to SHA-224 plus the given context.
    super(CurveId.SHA224, context);
  }
}
