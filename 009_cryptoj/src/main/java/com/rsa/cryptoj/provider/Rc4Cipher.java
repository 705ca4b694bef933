/*
 * An RC4-style stream cipher over a 256-entry permutation. initKey permutes state from the clear
 * key bytes, and crypt XORs the input with keystream bytes drawn from state. index and keyIndex
 * carry over between calls, so successive processBlock and processFinal calls continue one
 * keystream until reset or a new key.
 */
package com.rsa.cryptoj.provider;

class Rc4Cipher extends AbstractKeyBase
  implements KeyedCipher
{
  private int[] state = new int[256];
  private int index;
  private int keyIndex;
  
  public void update(byte[] bytes, int start, int len)
  {
  }

  public byte[] doFinal() {
    return null;
  }

  public AlgorithmBase getAlgorithm() {
    return Rc4Family.ARC4;
  }
  
  public long getCapabilities()
  {
    return 2L;
  }
  
  public int getOutputSize(int offWords)
  {
    return offWords;
  }
  
  public Object clone()
  {
    Rc4Cipher copy = (Rc4Cipher)super.clone();
    // state is copied, so the clone continues from the same keystream position without sharing the
    // array.
    copy.state = IntArrays.cloneOf(this.state);
    return copy;
  }
  
  public void setKey(BigNumber key) throws CryptoException3 {
    initKey(key);
  }
  
  /**
   * Validation runs the full key scheduling, so it replaces any current state.
   */
  public void validateKey(BigNumber key) throws CryptoException3 { initKey(key);
  }
  
  public void initKey(BigNumber key)
    throws CryptoException3
  {
    if (key.getKeyType() != CipherAlgorithm.RC4) {
      throw new CryptoException3("Invalid key type.");
    }

    byte[] bytes;
    try
    {
      bytes = key.encodeString("Clear");
    }
    catch (DecodeException e)
    {
      throw new CryptoException3("Invalid key type.");
    }

    // A key with no clear encoding leaves the current state unchanged.
    if (bytes == null) {
      return;
    }
    ArrayWiper.wipe(this.state);

    for (int i = 0; i <= 255; i++) {
      this.state[i] = i;
    }
    this.index = this.keyIndex = 0;

    // key scheduling: walks the key bytes cyclically while permuting the state
    int keyPos = 0;
    while (this.index < 256) {
      int k = this.state[this.index];
      // Key bytes are signed, but the & 255 keeps keyIndex within 0..255 whatever the sign. keyPos
      // cycles, so a 5-byte key is used as bytes 0..4, 0..4, and so on over the 256 steps.
      this.keyIndex += bytes[keyPos];
      this.keyIndex += k;
      this.keyIndex &= 255;

      int m = this.state[this.keyIndex];

      keyPos++;
      // Stores m in state[index] and then advances index; together with the next line this
      // completes the swap.
      this.state[(++this.index - 1)] = m;
      this.state[this.keyIndex] = k;

      if (keyPos == bytes.length)
        keyPos = 0;
    }
    ArrayWiper.wipe(bytes);
    this.index = (this.keyIndex = 0);
  }

  public int processBlock(byte[] in, int inOffset, int inLength, byte[] out, int outOffset)
  {
    if (inLength <= 0)
      return 0;
    crypt(in, inOffset, inLength, out, outOffset);
    return inLength;
  }

  public int getBlock(byte[] in, int inOffset)
  {
    return 0;
  }

  public int processFinal(byte[] in, int inOffset, int inLength, byte[] out, int outOffset)
  {
    if (inLength <= 0)
      return 0;
    crypt(in, inOffset, inLength, out, outOffset);
    return inLength;
  }
  
  public int getFinalBlock(byte[] in, int inOffset)
  {
    return 0;
  }
  
  private void crypt(byte[] in, int offset, int len, byte[] out, int outOffset) {
    int i = offset + len;
    while (offset < i)
    {
      this.index = (this.index + 1 & 0xFF);

      int j = this.state[this.index];
      this.keyIndex = (this.keyIndex + j & 0xFF);
      int k = this.state[this.keyIndex];

      this.state[this.index] = k;
      this.state[this.keyIndex] = j;
      // The keystream byte is read at (j + k) & 0xFF. in and out may be the same array at the same
      // offset, because each byte is read before it is written.
      int l = this.state[(j + k & 0xFF)];

      out[(outOffset++)] = (byte)(in[(offset++)] ^ l);
    }
  }
  
  public void reset()
  {
    super.reset();
    ArrayWiper.wipe(this.state);
    this.index = (this.keyIndex = 0);
  }
}
