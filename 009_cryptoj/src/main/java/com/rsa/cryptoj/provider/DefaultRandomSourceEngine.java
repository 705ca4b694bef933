package com.rsa.cryptoj.provider;

public class DefaultRandomSourceEngine
  extends RandomSourceEngineBase
{
  /**
   * The no-argument form uses the shared DefaultRandom context. Both forms use
   * RandomAlgorithm.STANDARD.
   */
  public DefaultRandomSourceEngine()
  {
    this(DefaultRandom.getContext());
  }
  
  public DefaultRandomSourceEngine(FipsContext context)
  {
    super(RandomAlgorithm.STANDARD, context);
  }
}
