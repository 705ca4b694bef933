/*
 * Entropy source backed by a SecureRandom: seeding calls go to setSeed, and byte requests go
 * through the RandomPool together with the context.
 */
package com.rsa.cryptoj.provider;

import java.security.SecureRandom;

final class SeededRandom extends AbstractEntropySource
{
  private SecureRandom random;
  private RandomPool engine;

  SeededRandom(SecureRandom paramSecureRandom, RandomPool paramRandomPool, FipsContext paramFipsContext)
  {
    random = paramSecureRandom;
    engine = paramRandomPool;
    context = paramFipsContext;
  }

  /**
   * Mixes 20 fresh bytes from SystemEntropy into the generator. SecureRandom.setSeed supplements the
   * existing seed rather than replacing it.
   */
  public void clear() {
    random.setSeed(SystemEntropy.generate(20));
  }

  /**
   * The pool's fillBytes produces the bytes, receiving both the SecureRandom and the context.
   */
  public void setBytesRange(byte[] paramArrayOfByte, int paramInt1, int paramInt2) {
    engine.fillBytes(random, paramArrayOfByte, paramInt1, paramInt2, context);
  }

  public void setLong(long paramLong)
  {
    random.setSeed(paramLong);
  }

  public void setBytes(byte[] paramArrayOfByte)
  {
    random.setSeed(paramArrayOfByte);
  }

  public long getCapabilities()
  {
    return 1L;
  }

  public AlgorithmBase getAlgorithm()
  {
    return RandomAlgorithm.SECURE_RANDOM;
  }

  /**
   * writeReplace and copy both return this, so a copy shares the same SecureRandom and pool with
   * the original.
   */
  public Object writeReplace() {
    return this;
  }

  public ValueBuffer copy() {
    return this;
  }
}
