package com.rsa.cryptoj.provider;

public class DefaultRandomSourceEngine
  extends RandomSpiBase
{
  /**
   * The no-argument form uses the shared DefaultRandom context. Both forms use
   * RandomAlgorithm.FIPS186_RANDOM, the FIPS 186 PRNG reduced modulo a q (FIPS186PRNGXChangeNotice).
   */
  public DefaultRandomSourceEngine()
  {
    this(DefaultRandom.getDefault());
  }
  
  public DefaultRandomSourceEngine(FipsContext context)
  {
    super(RandomAlgorithm.FIPS186_RANDOM, context);
  }
}
