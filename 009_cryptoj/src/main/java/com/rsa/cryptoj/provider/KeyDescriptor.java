/*
 * Declares the queries a key description answers: algorithm name, size, mode support, parameters
 * and codec.
 */
package com.rsa.cryptoj.provider;

public abstract interface KeyDescriptor
{
  public abstract String getAlgorithmName();
  
  public abstract int getKeySize();
  
  public abstract boolean supportsMode(int mode);
  
  public abstract KeyParameters getParameters();
  
  public abstract AlgorithmId getCodec();
}
