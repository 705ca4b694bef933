/*
 * Pairs a block cipher (paddingScheme) with an HMAC (mac) to stream data with authentication. On
 * the first data of a message, a zero-filled IV is fed to paddingScheme. createCipher then splits
 * one keystream block into a cipher key and a MAC key, and paddingScheme is initialised with that
 * key and the aad given at init. The processBlock and writeOutput path uses paddingScheme's
 * decrypt calls, writes prefixParams first, MACs the produced output and appends the MAC. The
 * processFinal and finishInto path uses the encrypt calls, holds back the trailing bytes in tag
 * and checks them against the MAC. After each message, resetState re-arms the first-call setup.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

public final class GcmCipherEngine extends AbstractCipher
{
  /**
   * tag is sized to engine.getKeyLength() on each first call, and tagLength counts how many of its
   * bytes are currently held.
   */
  private byte[] tag;
  private int tagLength;
  /**
   * mac is replaced by setupMac every time createCipher runs.
   */
  private RsaKeyEngine mac;
  /**
   * aad is the ValueBuffer given at init and is passed on to paddingScheme's encryptInit or
   * decryptInit.
   */
  private ValueBuffer aad;

  public void initDecrypt(CipherMarker paramCipherMarker, CipherBlockOps paramCipherBlockOps, ValueBuffer paramAlgorithmParams, AlgorithmState[] paramArrayOfAlgorithmState)
    throws CryptoException3
  {
    super.initDecrypt(paramCipherMarker, paramCipherBlockOps, paramAlgorithmParams, paramArrayOfAlgorithmState);
    this.aad = paramAlgorithmParams;
  }

  public void initEncrypt(PublicKeyParams paramCryptoService, CipherBlockOps paramCipherBlockOps, ValueBuffer paramAlgorithmParams, AlgorithmState[] paramArrayOfAlgorithmState) throws CryptoException3
  {
    super.initEncrypt(paramCryptoService, paramCipherBlockOps, paramAlgorithmParams, paramArrayOfAlgorithmState);
    this.aad = paramAlgorithmParams;
  }

  // derives the cipher key and the MAC key from one block of key material
  private BigNumber createCipher()
  {
    // Example for "AES128": i = 16 and j = engine.getKeyLength(). The first 16 keystream bytes
    // become the cipher key and the next j bytes become the MAC key.
    BigNumber localBigNumber = Mode.getInstance(this.paddingScheme.getAlgorithmName(), ImplementationType.JAVA).create(this.context);

    int i = getKeyBytes(this.paddingScheme.getAlgorithmName());
    int j = this.engine.getKeyLength();

    byte[] arrayOfByte1 = generateKeystream(i + j, 1, 0);

    localBigNumber.setBytes(arrayOfByte1, 0, i);
    byte[] arrayOfByte2 = new byte[j];
    System.arraycopy(arrayOfByte1, i, arrayOfByte2, 0, j);
    setupMac(arrayOfByte2);

    return localBigNumber;
  }

  private int getKeyBytes(String paramString)
  {
    // Any name other than these three falls through to 16 bytes.
    if (paramString.equals("AES256")) return 32;
    if (paramString.equals("AES192")) return 24; 
    if (paramString.equals("3DES_EDE")) { return 24;
    }

    return 16;
  }

  private int getIvLength(String paramString)
  {
    // Names starting with "AES" get a 16-byte IV and every other name gets 8.
    if (paramString.startsWith("AES")) return 16;
    return 8;
  }

  public int processFinal(byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
  {
    int i = paramInt1;

    if (!this.finished)
    {
      // A zero result means the header is still being collected, so nothing is produced yet. After
      // it, i points past the header bytes in the input.
      int j = updateBuffer(paramArrayOfByte1, paramInt1, paramArrayOfByte1.length - paramInt1);
      if (j == 0)
        return j;
      int k = getIvLength(this.paddingScheme.getAlgorithmName());
      this.paddingScheme.updateBuffer(new byte[k], 0, k);
      BigNumber localBigNumber = createCipher();
      this.paddingScheme.encryptInit(localBigNumber, this.aad);
      this.tag = new byte[this.engine.getKeyLength()];
      i += j;
      ArrayWiper.wipe(localBigNumber);
    }

    // the trailing tag-sized bytes are held back, they may be the MAC
    int l = paramArrayOfByte1.length - i;
    byte[] arrayOfByte = new byte[this.tagLength + l];
    System.arraycopy(this.tag, 0, arrayOfByte, 0, this.tagLength);
    System.arraycopy(paramArrayOfByte1, i, arrayOfByte, this.tagLength, l);
    if (arrayOfByte.length < this.tag.length)
      this.tagLength = arrayOfByte.length;
    else {
      this.tagLength = this.tag.length;
    }

    System.arraycopy(arrayOfByte, arrayOfByte.length - this.tagLength, this.tag, 0, this.tagLength);

    l = arrayOfByte.length - this.tagLength;
    if (l <= 0) {
      return 0;
    }
    // The count written can differ from l, because paddingScheme may buffer partial blocks.
    int m = this.paddingScheme.encryptBlockInto(arrayOfByte, 0, l, paramArrayOfByte2, paramInt2);

    // The MAC is fed the untransformed input-side bytes.
    this.mac.update(arrayOfByte, 0, l);

    return m;
  }

  public int finishInto(byte[] paramArrayOfByte, int paramInt) throws CryptoException
  {
    // Pending cipher output is flushed first, then suffixParams enters the MAC. A mismatch throws
    // before resetState, so the stream state is left as it was.
    int i = this.paddingScheme.doFinalInto(paramArrayOfByte, paramInt);
    if (this.suffixParams != null) {
      this.mac.update(this.suffixParams, 0, this.suffixParams.length);
    }
    byte[] arrayOfByte = new byte[this.mac.getBlockSize()];
    this.mac.doFinal(arrayOfByte, 0);
    try
    {
      ByteUtil.assertArrayEquals(this.tag, arrayOfByte);
    }
    catch (SecurityException localSecurityException)
    {
      throw new CryptoException("MAC test failed.");
    }
    resetState();
    return i;
  }

  public int processBlock(byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
  {
    int i = paramInt2;

    int j = 0;

    // The first call copies prefixParams to the output, derives the keys and sets up decryption;
    // the returned count includes the prefix length.
    if (!this.finished)
    {
      System.arraycopy(this.prefixParams, 0, paramArrayOfByte2, paramInt2, this.prefixParams.length);
      i += this.prefixParams.length;
      j = this.prefixParams.length;
      this.finished = true;

      int k = getIvLength(this.paddingScheme.getAlgorithmName());
      this.paddingScheme.updateBuffer(new byte[k], 0, k);
      BigNumber localBigNumber = createCipher();
      this.paddingScheme.decryptInit(localBigNumber, this.aad);
      this.tag = new byte[this.engine.getKeyLength()];

      ArrayWiper.wipe(localBigNumber);
    }

    int k = this.paddingScheme.decryptBlockInto(paramArrayOfByte1, paramInt1, paramArrayOfByte1.length - paramInt1, paramArrayOfByte2, i);

    // The MAC covers only the bytes written by decryptBlockInto, never prefixParams.
    this.mac.update(paramArrayOfByte2, i, k);

    return k + j;
  }

  public int writeOutput(byte[] paramArrayOfByte, int paramInt)
  {
    int i = this.paddingScheme.decryptInto(paramArrayOfByte, paramInt);
    if (i > 0)
    {
      this.mac.update(paramArrayOfByte, paramInt, i);
    }
    if (this.suffixParams != null) {
      this.mac.update(this.suffixParams, 0, this.suffixParams.length);
    }
    // The MAC is written right after the final output. Example: 16 final bytes and a 32-byte MAC
    // return 48.
    i += this.mac.doFinal(paramArrayOfByte, paramInt + i);

    resetState();

    return i;
  }

  private void resetState()
  {
    // Only the counters are cleared; mac, paddingScheme and tag are left alone and replaced on the
    // next first call.
    this.tagLength = 0;
    this.finished = false;
  }

  private void setupMac(byte[] paramArrayOfByte)
  {
    // The previous MAC engine is wiped before a new HMAC engine takes its place, and the temporary
    // key object is wiped once the MAC is initialised.
    ArrayWiper.wipe(this.mac);
    this.mac = MacEngineProvider.getInstance(MacType.HMAC).createEngine(this.context);

    BigNumber localBigNumber = Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA).create(this.context);

    localBigNumber.setFromString("Clear", paramArrayOfByte, 0, paramArrayOfByte.length);

    this.mac.initialize(this.engine, localBigNumber, this.random);

    ArrayWiper.wipe(localBigNumber);
  }

  public int getSizeFor(int paramInt)
  {
    // The padding is between 1 and the block size. Example: block 16 and input 20 give 12, while
    // input 32 gives a full 16.
    int i = this.paddingScheme.getBlockSize() - paramInt % this.paddingScheme.getBlockSize();

    if (i == 0) {
      i = this.paddingScheme.getBlockSize();
    }

    return paramInt + this.prefixParams.length + this.engine.getKeyLength() + i;
  }

  public int configureOption(int paramInt, boolean paramBoolean)
  {
    if (paramBoolean) {
      // With the flag set, the answer is room for the MAC plus one block.
      return this.engine.getKeyLength() + this.paddingScheme.getBlockSize();
    }
    if (!this.finished)
    {
      return this.prefixParams.length + paramInt;
    }

    // Once the header is done, the size is at least one block.
    if (paramInt < this.paddingScheme.getBlockSize())
    {
      return this.paddingScheme.getBlockSize();
    }

    return paramInt;
  }

  public int configureFlag(int paramInt, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      return this.paddingScheme.getBlockOffset(paramInt);
    }

    if (!this.finished)
    {
      // Header bytes still unread are subtracted before anything counts as output.
      if (this.bufferPos + paramInt >= this.prefixParams.length)
        return this.bufferPos + paramInt - this.prefixParams.length;
      return 0;
    }

    if (paramInt < this.paddingScheme.getBlockSize()) {
      return this.paddingScheme.getBlockSize();
    }
    return paramInt;
  }

  public AlgorithmType getAlgorithmId()
  {
    return AlgorithmType.CIPHER_WITH_MAC;
  }

  public void reset()
  {
    super.reset();

    ArrayWiper.wipe(this.mac);
    ArrayWiper.wipe(this.paddingScheme);
    ArrayWiper.wipe(this.tag);
  }

  public Object clone()
  {
    GcmCipherEngine localGcmCipherEngine = (GcmCipherEngine)super.clone();

    // mac, tag and paddingScheme are copied, so the clone's stream state is independent of this
    // instance.
    localGcmCipherEngine.mac = ((RsaKeyEngine)IntArrays.cloneOf(this.mac));
    localGcmCipherEngine.tag = IntArrays.cloneOf(this.tag);
    localGcmCipherEngine.paddingScheme = ((CipherEngine3)IntArrays.cloneOf(this.paddingScheme));

    return localGcmCipherEngine;
  }
}
