/*
 * Implements CCM authenticated encryption over a 16-byte block cipher by running a CBC-MAC engine
 * and a CTR engine side by side. signUpdate takes the parameters as one byte string: tag length,
 * associated-data length, payload length, then the bytes that go after the flags byte. getState
 * returns the same layout. The input to processBlock (encrypt) or verifyBlock (decrypt) is read in
 * order: messageLength bytes of associated data, then totalLength bytes of payload, and for
 * decryption the tag. Both engines are built on the first call. Encryption appends the encrypted
 * tag. Decryption only stores the decrypted received tag, so getKeyLength must be called
 * afterwards to compare it. finishDecrypt wipes the running state.
 */
package com.rsa.cryptoj.provider;

/**
 * Provides implementation of block cipher engine using CCM (counter with CBC
 * MAC) operational mode.
 *
 */
 
public final class CcmMode extends AbstractCipherEngine {

  private static final int BLOCK_SIZE = 16;
  
  private static final String INVALID_IV_MSG = "Invalid IV input.";

  /**
   * Tag length in bytes, 16 unless signUpdate sets it; it goes into bits 3-5 of the B0 flags as
   * (t-2)/2, so 8 becomes 3.
   */
  int tagLength;
  
  /**
   * Number of leading input bytes treated as associated data: they are MACed but never encrypted
   * or output, and when nonzero their length is encoded in front of them.
   */
  long messageLength;

  /**
   * Associated-data bytes consumed so far; in a call that also holds payload it grows by the whole
   * call length, so it can end above messageLength.
   */
  long bytesProcessed;

  /**
   * Bytes waiting to complete a 16-byte MAC block; right after initCbcMac it holds the encoded
   * associated-data length.
   */
  byte[] partialBlock;

  /**
   * Count of valid bytes at the start of partialBlock.
   */
  int pendingLength;

  /**
   * Payload length in bytes, written big-endian into the tail of B0 and used to find where
   * ciphertext ends and the tag begins.
   */
  long totalLength;

  long processedLength;

  /**
   * Received tag bytes already decrypted into keystreamBuffer, because the tag may arrive across
   * several calls; on encryption, the tag bytes already written.
   */
  int keystreamOffset;

  /**
   * Decrypted received tag, filled by verifyBlock and checked by getKeyLength.
   */
  byte[] keystreamBuffer;

  /**
   * Receives the output of each CBC-MAC block; after the last one it holds the tag before
   * encryption.
   */
  byte[] macBuffer;

  /**
   * Bytes placed after the flags byte in both B0 and the counter block; signUpdate accepts 7 to 13
   * of them.
   */
  byte[] associatedData;
  
  /**
   * Both engines are created on the first processBlock or verifyBlock call and set to null by
   * finishDecrypt.
   */
  CcmCbcMac cbcMac;

  CtrMode ctrEngine;

  /**
   * Constructs CcmMode.
   */
  public CcmMode() {
    this.tagLength = BLOCK_SIZE;
    this.macBuffer = new byte[BLOCK_SIZE];
    this.keystreamBuffer = new byte[BLOCK_SIZE];
    this.partialBlock = new byte[BLOCK_SIZE];
  }

  public boolean isPadded() {
    return true;
  }

  public void initDecrypt(BlockCipherCore input, BigNumber b)
      throws CryptoException3 {
    initEncrypt(input, b);
  }

  public int verifyBlock(BlockCipherCore core, byte[] src, int srcOff,
      byte[] dst, int dstOff) {
    return verifyBlock(core, src, srcOff, dst, dstOff, src.length-srcOff);
  }

  /**
   * Decrypts the input and feeds the recovered plaintext to the CBC MAC;
   * trailing tag bytes are collected for later verification.
   */
  public int verifyBlock(BlockCipherCore core, byte[] src, int srcOff,
      byte[] dst, int dstOff, int srcLen) {
    int counter = 0;
    long ctrResult = 0;

    // B0 and the length prefix must enter the MAC before any data, so the MAC is built before the
    // first input byte is read.
    if (cbcMac == null) {
      initCbcMac(core);
    }

    if (messageLength > bytesProcessed) {
      if (messageLength - bytesProcessed == srcLen) {
        // When this call ends the associated data, it is MACed as final, so it is zero-padded to a
        // block boundary separately from the payload, as CCM requires.
        processBlocks(core, src, srcOff, srcLen, true);
        bytesProcessed += srcLen;
        return 0;
      }

      if (messageLength - bytesProcessed >= srcLen) {
        processBlocks(core, src, srcOff, srcLen, false);
        bytesProcessed += srcLen;
        return 0;
      }

      // The call holds the rest of the associated data and then payload; ctrResult becomes the
      // offset where payload starts, e.g. 5 associated bytes left in a 20-byte call gives 5.
      processBlocks(core, src, srcOff, (int) (messageLength - bytesProcessed),
          true);
      ctrResult = messageLength - bytesProcessed;
      bytesProcessed += srcLen;
    }

    if (ctrEngine == null) {
      ctrEngine = new CtrMode();
      initCounterBlock(ctrEngine, core);
    }

    if (processedLength < totalLength) {
      // Payload in this call, capped so trailing tag bytes are not decrypted as ciphertext: with
      // 10 payload bytes left and 18 input bytes after ctrResult, counter is 10 and the last 8 are
      // tag.
      counter = (int) (srcLen - ctrResult);
      if (totalLength < processedLength + counter) {
        counter = (int) (totalLength - processedLength);
      }
      // The decrypted bytes are added to the authenticated data's, where the tag is read below.
      ctrResult += ctrEngine.verifyBlock(core, src, (int) (srcOff + ctrResult),
          dst, dstOff, counter);
      processBlocks(core, dst, dstOff, counter, false);
      processedLength += counter;
    }

    // Once all payload is in and this call still has bytes, those bytes are tag; the tag may be
    // spread over several calls.
    if ((totalLength == processedLength) &&
        (ctrResult != srcLen)) {
      dstOff += counter;
      if (pendingLength > 0) {
        // Zero-pads and MACs the last partial block so macBuffer holds the final MAC.
        processBlocks(core, null, 0, 0, true);
      }

      int macSize = tagLength;
      if (srcLen - ctrResult < tagLength) {
        macSize = (int) (srcLen - ctrResult);
      }

      // Before the first tag byte, finishEncrypt returns the counter engine so the tag is
      // decrypted with the keystream block that initCounterBlock skipped.
      if (keystreamOffset == 0) {
        ctrEngine.finishEncrypt();
      }

      ctrEngine.verifyBlock(core, src, (int) (srcOff + ctrResult),
          keystreamBuffer, keystreamOffset, macSize);
      keystreamOffset += macSize;
    }
    
    // Plaintext bytes written to dst; 0 while only associated data or tag is read.
    return counter;
  }

  public int processBlock(BlockCipherCore core, byte[] src, int srcOff,
      byte[] dst, int dstOff) {
    return processBlock(core, src, srcOff, dst, dstOff, src.length-srcOff);
  }

  /**
   * Compares the received tag with the computed MAC.
   */
  public int getKeyLength() throws BadPaddingException2 {
    // Must follow the verifyBlock call that delivered the last tag byte, since verifyBlock does no
    // check itself.
    if (!ByteUtil.rangeEquals(keystreamBuffer, 0, tagLength, macBuffer, 0,
        tagLength)) {
      throw new BadPaddingException2("CCM MAC validation failed.");
    }
    return 0;
  }

  public void finishEncrypt() throws ProviderException2 {
    finishDecrypt();
  }

  public void finishDecrypt() throws ProviderException2 {
    // Keeps tagLength, messageLength, totalLength and associatedData, so the next call rebuilds B0
    // and the counter block from them.
    ArrayWiper.wipe(macBuffer);
    ArrayWiper.wipe(keystreamBuffer);
    ArrayWiper.wipe(partialBlock);
    ArrayWiper.wipe(cbcMac);
    this.cbcMac = null;
    ArrayWiper.wipe(ctrEngine);
    this.ctrEngine = null;
    this.bytesProcessed = 0;
    this.processedLength = 0;
    this.keystreamOffset = 0;
    this.pendingLength = 0;
  }

  /**
   * Feeds the plaintext to the CBC MAC and encrypts it; the tag is appended
   * once all data has been processed.
   */
  public int processBlock(BlockCipherCore core, byte[] src, int srcOff, byte[] dst,
      int dstOff, int srcLen) {
    int ctrResult = 0;
    long counter = 0;

    if (cbcMac == null) {
      initCbcMac(core);
    }

    if (messageLength > bytesProcessed) {
      // With no payload (totalLength 0) execution continues and writes the tag in this same call;
      // otherwise it returns and waits for payload.
      if (messageLength - bytesProcessed == srcLen) {
        processBlocks(core, src, srcOff, srcLen, true);
        bytesProcessed += srcLen;
        if (totalLength > 0) {
          return 0;
        }
        counter = srcLen;
      } else if (messageLength - bytesProcessed > srcLen) {
        processBlocks(core, src, srcOff, srcLen, false);
        bytesProcessed += srcLen;
        return 0;
      } else {
        // counter becomes the offset in src where payload begins.
        processBlocks(core, src, srcOff, (int) (messageLength - bytesProcessed),
            true);
        counter = messageLength - bytesProcessed;
        bytesProcessed += srcLen;
      }
    }

    // Payload bytes in this call, MACed as plaintext before encryption.
    ctrResult = (int) (srcLen - counter);
    processBlocks(core, src, (int) (srcOff + counter), ctrResult, false);

    if (ctrEngine == null) {
      ctrEngine = new CtrMode();
      initCounterBlock(ctrEngine, core);
    }

    counter += ctrEngine.processBlock(core, src, (int) (srcOff + counter), dst,
        dstOff, ctrResult);
    processedLength += ctrResult;

    // After the last payload byte the tag goes right after the ciphertext, once. The return value
    // includes tagLength, so dst needs that much extra room.
    if (totalLength == processedLength && keystreamOffset == 0) {
      dstOff += ctrResult;
      if (pendingLength > 0) {
        processBlocks(core, null, 0, 0, true);
      }
      // Encrypts the MAC with the keystream block that initCounterBlock skipped; only tagLength of
      // the 16 bytes are copied out.
      ctrEngine.finishEncrypt();
      byte[] output = new byte[BLOCK_SIZE];
      ctrEngine.processBlock(core, macBuffer, 0, output, 0);
      System.arraycopy(output, 0, dst, dstOff, tagLength);
      keystreamOffset = tagLength;
      ctrResult += tagLength;
    }

    // E.g. 20 payload bytes with tagLength 8 in one call: one block is MACed and 4 bytes are
    // padded at the end, and 28 is returned.
    return ctrResult;
  }

  /**
   * Initializes the CCM-specific part of the counter block.
   *
   * @param ctrEngine
   *            The counter engine to update.
   * @param core
   *            The block cipher to use
   */
  private void initCounterBlock(CtrMode ctrEngine, BlockCipherCore core) {
    byte[] ctrBlock = new byte[BLOCK_SIZE];
    // Counter block per CCM: flags hold q - 1 with q = 15 - n counter bytes, then the n bytes,
    // then a zero counter; with n = 12 the first byte is 2.
    ctrBlock[0] = (byte) ((15 - associatedData.length - 1) & 0x07);
    System.arraycopy(associatedData, 0, ctrBlock, 1, associatedData.length);
    ctrEngine.signUpdate(ctrBlock, 0, ctrBlock.length);
    ctrEngine.finishEncrypt();
    byte[] dummy = new byte[BLOCK_SIZE];
    // Encrypting one zero block spends the first counter block, so payload starts with the next
    // one; the tag uses that first block later.
    ctrEngine.processBlock(core, dummy, 0, dummy, 0);
  }

  /**
   * Initializes the CBC MAC part of the engine.
   *
   * @param core
   *            The block cipher to use
   */
  private void initCbcMac(BlockCipherCore core) {
    long blockLength = totalLength;

    cbcMac = new CcmCbcMac(new byte[BLOCK_SIZE], 0, BLOCK_SIZE);
    // B0 flags: 0x40 when there is associated data, the tag code in bits 3-5, q - 1 in bits 0-2;
    // tagLength 16 and 12 bytes with associated data give 0x40 | 0x38 | 0x02 = 0x7A.
    byte[] block0 = new byte[BLOCK_SIZE];
    if (messageLength > 0) {
      block0[0] |= 0x40;
    }

    block0[0] |= ((tagLength - 2) / 2 & 0x07) << 3;
    block0[0] |= ((15 - associatedData.length - 1) & 0x07);
    System.arraycopy(associatedData, 0, block0, 1, associatedData.length);

    // Writes totalLength big-endian from the last byte backwards, e.g. 300 puts 0x01 0x2C in the
    // last two bytes.
    int blockPos = 1;
    while (blockLength > 0) {
      block0[block0.length - blockPos] = (byte) (blockLength & 0xff);
      blockLength >>>= 8;
      blockPos++;
    }

    cbcMac.processBlock(core, block0, 0, macBuffer, 0);

    // The length prefix stays in partialBlock so processBlocks puts it before the first associated
    // data: below 65280 it is 2 bytes (300 gives 01 2C), below 2^32 FF FE plus 4 bytes, else FF FF
    // plus 8 bytes.
    if (messageLength >= 1) {
      if (messageLength < 65280) {
        pendingLength = 2;
        partialBlock[0] = (byte) (messageLength >>> 8);
        partialBlock[1] = (byte) (messageLength);
      } else if (messageLength < 4294967296L) {
        pendingLength = 6;
        partialBlock[0] = (byte) 0xFF;
        partialBlock[1] = (byte) 0xFE;
        BigIntegerCodec.encodeInt((int) messageLength, partialBlock, 2);
      } else {
        pendingLength = 10;
        partialBlock[0] = (byte) 0xFF;
        partialBlock[1] = (byte) 0xFF;
        BigIntegerCodec.encodeLong(messageLength, partialBlock, 2);
      }
    }
  }

  /**
   * Process block.
   *
   * @param core
   *            The block cipher to use
   * @param src
   *            The source block.
   * @param srcOff
   *            The offset in the source to start at.
   * @param len
   *            the length of the block to process.
   * @param finalBlock
   *            Whether or not I'm processing the final block.
   */
  private void processBlocks(BlockCipherCore core, byte[] src, int srcOff,
      int len, boolean finalBlock) {
    // Pending bytes come first: with 2 pending and len 20, in has 22 bytes, one block is MACed and
    // 6 remain.
    byte[] in = new byte[len + pendingLength];

    // The guard lets callers pass a null src with length 0 just to flush pending bytes.
    if (len > 0) {
      System.arraycopy(src, srcOff, in, pendingLength, len);
    }

    if (pendingLength > 0) {
      System.arraycopy(partialBlock, 0, in, 0, pendingLength);
      pendingLength = 0;
    }

    int pos = 0;

    while (pos + BLOCK_SIZE <= in.length) {
      cbcMac.processBlock(core, in, pos, macBuffer, 0);
      pos += BLOCK_SIZE;
    }

    // A final call zero-pads and MACs the rest, otherwise it is kept; pendingLength is always
    // below 16 afterwards.
    if (in.length > pos) {
      if (finalBlock) {
        byte[] block = new byte[BLOCK_SIZE];
        System.arraycopy(in, pos, block, 0, in.length - pos);
        cbcMac.processBlock(core, block, 0, macBuffer, 0);
      } else {
        System.arraycopy(in, pos, partialBlock, 0, in.length - pos);
        pendingLength = in.length - pos;
      }
    }
  }

  public int getBlockSize() {
    return BLOCK_SIZE;
  }

  public byte[] getState() {
    if (associatedData == null) {
      return null;
    }

    // Layout that signUpdate reads: tag length byte, 8-byte messageLength, 8-byte totalLength,
    // then the bytes; 12 of them give 29 bytes.
    byte[] out = new byte[associatedData.length + 17];
    out[0] = (byte) tagLength;
    BigIntegerCodec.encodeLong(messageLength, out, 1);
    BigIntegerCodec.encodeLong(totalLength, out, 9);
    System.arraycopy(associatedData, 0, out, 17, associatedData.length);

    return out;
  }

  public int getFlag() {
    if (associatedData == null) {
      return 0;
    }

    // Size of getState's result, or 0 before parameters are set.
    return associatedData.length + 17;
  }

  public int getOutputSize(int inputLength) {
    return inputLength;
  }

  public int getKeySize() {
    return 1;
  }

  public void signUpdate(byte[] b, int offset, int length)
      throws CryptoException {

    // A length of 1 means everything from offset to the end of b.
    if (length == 1)
      length = b.length - offset;

    // The 17-byte header plus 7 to 13 following bytes gives the accepted range 24 to 30.
    if ((b == null) || (b.length - offset < length) || (length < 24)
        || (length > 30)) {
      throw new CryptoException(INVALID_IV_MSG);
    }

    this.tagLength = b[offset];
    this.messageLength = BigIntegerCodec.decodeLong(b, offset + 1, 8);
    this.totalLength = BigIntegerCodec.decodeLong(b, offset + 9, 8);
    this.associatedData = new byte[length - 17];
    System.arraycopy(b, offset + 17, associatedData, 0, associatedData.length);
    
  }

  public int getOutputLength() {
    return tagLength;
  }

  public byte[] getOutput() throws KeyFormatException {
    throw new KeyFormatException("Not yet implemented.");
  }

  public void verifyUpdate(byte[] b, int offset, int length)
      throws KeyFormatException, SecurityParamException, CryptoException {      
    throw new KeyFormatException("Not yet implemented.");
  }

  public long getCapabilities() {
    return 1L;
  }

  public AlgorithmBase getAlgorithmId() {
    return CipherModeType.CCM;
  }

  /**
   * Clones object.
   * @return clone object.
   */
  public Object clone() {
    CcmMode copy = (CcmMode) super.clone();
    copy.associatedData = IntArrays.cloneOf(associatedData);
    copy.macBuffer = IntArrays.cloneOf(macBuffer);
    copy.keystreamBuffer = IntArrays.cloneOf(keystreamBuffer);
    copy.partialBlock = IntArrays.cloneOf(partialBlock);
    copy.cbcMac = (CcmCbcMac) IntArrays.cloneOf(cbcMac);
    copy.ctrEngine = (CtrMode) IntArrays.cloneOf(ctrEngine);
    return copy;
  }
  
  public void reset() {
    super.reset();
    ArrayWiper.wipe(associatedData);
    ArrayWiper.wipe(macBuffer);
    ArrayWiper.wipe(keystreamBuffer);
    ArrayWiper.wipe(partialBlock);
    ArrayWiper.wipe(cbcMac);
    ArrayWiper.wipe(ctrEngine);
    tagLength = BLOCK_SIZE;
  }
}
