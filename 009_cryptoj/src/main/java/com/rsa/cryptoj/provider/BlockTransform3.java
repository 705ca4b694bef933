package com.rsa.cryptoj.provider;

/**
 * A keyed engine that processes blocks of bytes.
 */
public interface BlockTransform3 extends KeyedEngine
{
  /**
   * Declared per input length, so callers can size output buffers before calling processBlock.
   */
  public int getOutputSize (int length);

  /**
   * Declares CryptoException2, so every caller must catch or pass it on.
   */
  public int processBlock(byte[] in, int offset, byte[] out, int outOffset,
                          Object params)
  throws CryptoException2;
}
