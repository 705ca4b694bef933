/*
 * Collects digest input into fixed-size blocks, hands each full block to the subclass through
 * processBlock, and keeps a two-word running total of processed block lengths in bitCount. Bytes
 * that do not fill a block wait in the caller's block buffer, and bufferedBytes records how many
 * are there. reset clears the total and the fill count, then lets the subclass clear its own state
 * through resetState.
 */
package com.rsa.cryptoj.registry;

public abstract class BlockBuffer
  extends DigestBase
{
  /**
   * bitCount[0] is the high word and bitCount[1] the low word of the total; each processed block
   * adds its length to the low word.
   */
  long[] bitCount = new long[2];
  int bufferedBytes;
  
  public long getBlockLength()
  {
    return 1L;
  }
  
  public void skipBlock(byte[] paramArrayOfByte, int paramInt) {}
  
  public byte[] finalizeDigest()
  {
    // Returns the BER encoding of the algorithm id, or null when the encoding throws BerException.
    byte[] arrayOfByte = null;
    try
    {
      arrayOfByte = BerReader.createEncoding(getAlgorithmId(), 11, null, 0, 0);
    }
    catch (BerException localBerException) {}
    return arrayOfByte;
  }
  
  public void reset()
  {
    long[] arrayOfLong = bitCount;
    bitCount[0] = 0L;
    arrayOfLong[1] = 0L;
    bufferedBytes = 0;
    resetState();
  }
  
  protected abstract void resetState();
  
  void bufferedUpdate(byte[] paramArrayOfByte1, int paramInt1, int paramInt2, int paramInt3, int paramInt4, byte[] paramArrayOfByte2)
    throws CryptoStateException
  {
    // i is the fill position inside the current block, with paramInt3 used as a mask: for a
    // 64-byte block with mask 63 and 60 bytes buffered, i = 60.
    int i = bufferedBytes & paramInt3;
    int j = paramInt2;
    // Input that fits in the rest of the block is only copied, and the block is processed only
    // when the fill lands exactly on a block boundary.
    if (j <= paramInt4 - i)
    {
      System.arraycopy(paramArrayOfByte1, paramInt1, paramArrayOfByte2, i, j);
      bufferedBytes += j;
      if ((bufferedBytes & paramInt3) == 0)
      {
        processBlock(paramArrayOfByte2, 0);
        bitCount[1] += paramInt4;
        // Carry into the high word when the low word wraps.
        if (bitCount[1] < paramInt4) {
          bitCount[0] += 1L;
        }
        bufferedBytes = 0;
      }
    }
    else
    {
      // Otherwise the partial block is topped up and processed, whole blocks are run through the
      // buffer one by one, and the tail is kept. For a 64-byte block with i = 60 and 10 input
      // bytes, 4 bytes complete the block, m = 6, no whole block follows, and 6 bytes stay
      // buffered.
      System.arraycopy(paramArrayOfByte1, paramInt1, paramArrayOfByte2, i, paramInt4 - i);
      int k = paramInt1 + (paramInt4 - i);
      processBlock(paramArrayOfByte2, 0);
      bitCount[1] += paramInt4;
      if (bitCount[1] < paramInt4) {
        bitCount[0] += 1L;
      }
      int m = j - (paramInt4 - i);
      while (m >= paramInt4)
      {
        System.arraycopy(paramArrayOfByte1, k, paramArrayOfByte2, 0, paramInt4);
        processBlock(paramArrayOfByte2, 0);
        bitCount[1] += paramInt4;
        if (bitCount[1] < paramInt4) {
          bitCount[0] += 1L;
        }
        m -= paramInt4;
        k += paramInt4;
      }
      if (m > 0) {
        System.arraycopy(paramArrayOfByte1, k, paramArrayOfByte2, 0, m);
      }
      // bufferedBytes now counts only the tail, because every processed block is already in
      // bitCount.
      bufferedBytes = m;
    }
  }
  
  abstract void processBlock(byte[] paramArrayOfByte, int paramInt);
}
