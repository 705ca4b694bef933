/*
 * Static factories: both Transformer methods ignore the spec and return a new ScalarMultiplier,
 * flagged true or false, and createPointMultiplier returns a new ShamirMultiplier.
 */
package com.rsa.cryptoj.provider;

public class CipherFactory5
{
  public static Transformer createUsingCopy(AlgorithmSpec spec)
  {
    return new ScalarMultiplier(true);
  }
  
  public static Transformer createWithoutCopy(AlgorithmSpec spec)
  {
    return new ScalarMultiplier(false);
  }
  
  public static PointMultiplier createPointMultiplier()
  {
    return new ShamirMultiplier();
  }
}
