package com.rsa.cryptoj.provider;

/**
 * Incremental cipher contract: the offset and length arguments select a slice of the caller's
 * arrays.
 */
public abstract interface KeyedCipher
  extends SecretKeyParameters
{
  public abstract void update(byte[] input, int offset, int length)
    throws CryptoException, SecurityParamException;
  
  public abstract byte[] doFinal();
  
  public abstract int getOutputSize(int inputLength);
  
  /**
   * Returns the number of bytes written at outputOffset.
   */
  public abstract int processBlock(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);
  
  public abstract int getBlock(byte[] output, int outputOffset);
  
  public abstract int processFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);
  
  public abstract int getFinalBlock(byte[] output, int outputOffset);
}
