/*
 * Streams data through xorWithKeystream and a digest engine, with two paths sharing one header
 * flag (finished) and one engine. On the processBlock path, the header buffer is written ahead of
 * the first output, and each transformed block is fed to the digest; writeOutput then appends
 * engine.doFinal. On the processFinal path, the last engine.getKeyLength() bytes of input are
 * always held back in pending, because they may be the appended digest. finishInto compares those
 * held-back bytes with the computed digest. initDecrypt must run before processFinal or
 * configureFlag, since it allocates pending, and resetState restarts the header and counter after
 * each message.
 */
package com.rsa.cryptoj.provider;

public final class CbcMacEngine extends AbstractCipher
{
  /**
   * Holds the most recent trailing input bytes, up to pending.length of them, and pendingLength
   * counts how many are valid. finishInto compares these bytes with the computed digest.
   */
  private byte[] pending;
  private int pendingLength;

  public void initDecrypt(CipherMarker paramCipherMarker, CipherBlockOps paramCipherBlockOps, ValueBuffer paramAlgorithmParams, AlgorithmState[] paramArrayOfAlgorithmState)
    throws CryptoException3
  {
    super.initDecrypt(paramCipherMarker, paramCipherBlockOps, paramAlgorithmParams, paramArrayOfAlgorithmState);
    // pending is allocated only here, and its length matches the array engine.doFinal fills in
    // finishInto.
    this.pending = new byte[this.engine.getKeyLength()];
  }

  public int processFinal(byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
  {
    // Joins the held-back bytes with the new input, which runs from paramInt1 to the end of the
    // array; there is no separate length argument.
    byte[] arrayOfByte = new byte[paramArrayOfByte1.length - paramInt1 + this.pendingLength];

    System.arraycopy(this.pending, 0, arrayOfByte, 0, this.pendingLength);
    System.arraycopy(paramArrayOfByte1, paramInt1, arrayOfByte, this.pendingLength, paramArrayOfByte1.length - paramInt1);
    this.pendingLength = 0;
    int i = 0;

    if (!this.finished)
    {
      int j = updateBuffer(paramArrayOfByte1, paramInt1, paramArrayOfByte1.length - paramInt1);
      // A zero result from updateBuffer returns 0 with no output. pendingLength has already been
      // cleared by then.
      if (j == 0)
        return j;
      i += j;
    }

    // the trailing digest-sized bytes are held back, they may be the expected digest
    int j = arrayOfByte.length - i;
    int k;
    // Example: 30 combined bytes with i = 0 and a 20-byte pending gives k = 20; the last 20 bytes
    // are kept and 10 are released. With only 12 bytes, all 12 are kept and 0 is returned.
    if (j > this.pending.length)
      k = this.pending.length;
    else {
      k = j;
    }

    System.arraycopy(arrayOfByte, arrayOfByte.length - k, this.pending, 0, k);

    j -= k;
    this.pendingLength = k;

    if (j == 0) {
      return 0;
    }

    xorWithKeystream(arrayOfByte, i, paramArrayOfByte2, paramInt2, j);
    // The digest is fed the untransformed input bytes, and only those released past the held-back
    // tail.
    this.engine.update(arrayOfByte, i, j);
    return j;
  }

  public int finishInto(byte[] paramArrayOfByte, int paramInt)
    throws CryptoException
  {
    // A mismatch throws before resetState runs, so the stream state is left as it was. The method
    // returns 0 because nothing is written to the output array.
    byte[] arrayOfByte = new byte[this.engine.getKeyLength()];
    this.engine.doFinal(arrayOfByte, 0);
    try
    {
      ByteUtil.assertArrayEquals(this.pending, arrayOfByte);
    }
    catch (SecurityException localSecurityException)
    {
      throw new CryptoException("Digest test failed.");
    }
    resetState();
    return 0;
  }

  public int processBlock(byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
  {
    int i = paramInt2;

    int j = 0;

    // The first call writes the ephemeral public value (buffer) ahead of the data and marks the
    // header as done.
    if (!this.finished)
    {
      System.arraycopy(this.buffer, 0, paramArrayOfByte2, paramInt2, this.buffer.length);
      i += this.buffer.length;
      j = this.buffer.length;
      this.finished = true;
    }
    xorWithKeystream(paramArrayOfByte1, paramInt1, paramArrayOfByte2, i, paramArrayOfByte1.length - paramInt1);

    // The digest covers the bytes written after the public value, never the value itself.
    this.engine.update(paramArrayOfByte2, i, paramArrayOfByte1.length - paramInt1);

    // Example: a 16-byte header and 34 input bytes from offset 0 on the first call return 16 + 34
    // = 50.
    return paramArrayOfByte1.length - paramInt1 + j;
  }

  public int writeOutput(byte[] paramArrayOfByte, int paramInt)
  {
    // The digest is appended at paramInt, and its length is what is returned.
    int i = this.engine.doFinal(paramArrayOfByte, paramInt);
    resetState();

    return i;
  }

  /**
   * Clearing finished makes the next message handle the header again, and the inherited counter
   * restarts at 1 with offset 0. Unlike reset, this leaves the pending bytes in place and clears
   * only their count.
   */
  private void resetState()
  {
    this.finished = false;
    this.counter = 1;
    this.offset = 0;
    this.engine.reset7();
    this.pendingLength = 0;
  }

  public void process(int[] paramArrayOfInt)
  {
    // Only a null or empty parameter array is accepted.
    if ((paramArrayOfInt != null) && (paramArrayOfInt.length != 0))
    {
      throw new SecurityParamException("Incorrect number of parameters: expected none.");
    }
  }

  public int[] getSizes()
  {
    return new int[0];
  }

  public int configureOption(int paramInt, boolean paramBoolean)
  {
    // With the flag set, the answer is the digest space. Otherwise the header length is added
    // until it has been written: 100 bytes with a 16-byte header gives 116.
    if (paramBoolean)
      return this.engine.getKeyLength();
    if (!this.finished)
      return this.buffer.length + paramInt;
    return paramInt;
  }

  public int configureFlag(int paramInt, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      return 0;
    }
    if (!this.finished)
    {
      // Example: public value 16, digest 20, 50 bytes in gives 50 - 16 - 20 = 14 bytes released.
      int i = this.bufferPos + paramInt - this.buffer.length;
      if (i >= this.pending.length)
      {
        return i - this.pending.length;
      }
      return 0;

    }

    // After the header, only bytes that overflow pending are released: pendingLength 20, 5 more
    // bytes and pending length 20 give 5.
    if (this.pendingLength + paramInt < this.pending.length)
    {
      return 0;
    }
    return this.pendingLength + paramInt - this.pending.length;
  }

  public AlgorithmType getAlgorithmId()
  {
    return AlgorithmType.DIGESTED;
  }

  public void reset()
  {
    super.reset();
    ArrayWiper.wipe(this.pending);
    this.pendingLength = 0;
  }

  public Object clone()
  {
    CbcMacEngine localCbcMacEngine = (CbcMacEngine)super.clone();
    // pending is copied, so a clone's held-back bytes are independent of this instance.
    localCbcMacEngine.pending = IntArrays.cloneOf(this.pending);
    return localCbcMacEngine;
  }
}
