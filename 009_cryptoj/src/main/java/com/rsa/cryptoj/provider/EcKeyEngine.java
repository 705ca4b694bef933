package com.rsa.cryptoj.provider;

public class EcKeyEngine extends AbstractKeyEngine
{
  /**
   * Constructs a new <code>EcKeyEngine</code> instance.
   */
  public EcKeyEngine()
  {
    // The no-argument form uses the default context from DefaultRandom.
    this(DefaultRandom.defaultContext());
  }

  /**
   * Constructs a new <code>EcKeyEngine</code> instance.
   *
   * @param context The FipsContext to use to perform FIPS checks.
   */
  public EcKeyEngine(final FipsContext context)
  {
    super("EC", EciesScheme.DEFAULT, context);
    // The engine built by the base constructor is wiped before it is replaced with an
    // AlgorithmId3.EC implementation.
    ArrayWiper.wipe(engine);
    engine = ImplFactory.getInstance(AlgorithmId3.EC, ImplementationType.DEFAULT).createImpl(fipsContext);
  }
}
