package com.rsa.cryptoj.registry;

/**
 * <p>Random number algorithm engine</p>
 */
public class RandomEngine extends RandomBase
{
  /**
   * <p>Constructs a new <code>RandomEngine</code>.</p>
   */
  public RandomEngine()
  {
    // Binds this engine to ClassLiterals.CLASS_REF, shared with SignatureEngine.
    super(ClassLiterals.CLASS_REF);
  }
}
