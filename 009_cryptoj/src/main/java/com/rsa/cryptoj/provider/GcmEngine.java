package com.rsa.cryptoj.provider;

/**
 * Implements the core cryptographic functionality for the GCM cipher mode.
 */
public class GcmEngine extends AbstractCipherEngine
{
    /**
     * Same value as BLOCK_SIZE; GCM works on 16-byte blocks.
     */
    private static final int BLOCK_BYTES = 16;
    private static final int NONCE_SIZE = 12;

    /** Error string for invalid initialization vectors. */
    private static final String IV_ERROR = "Invalid IV input.";
    /** Error string for exceeding limit on input length. */
    private static final String DATA_LIMIT_ERROR =
        "Plaintext/ciphertext input exceeds maximum of (2^36 - 32) bytes.";

    /** Length of a cipher block in bytes. */
    private static final int BLOCK_SIZE = 16;

    /**
     * 0xfffffffe0 = 68,719,476,704 = 2^36 - 32 bytes, the GCM limit named in DATA_LIMIT_ERROR.
     */
    private static final long MAX_DATA_BYTES = 0xfffffffe0L;
    /**
     * Upper bound, 2^61 - 1, on the authenticated data length decoded from the parameters. It
     * keeps aadLength * 8 within 64 bits when finishTag builds the length block.
     */
    private static final long MAX_AAD_BITS = 0x1fffffffffffffffL;

    /**
     * Encoded parameter layout: byte 0 is the tag length, bytes 1..8 are aadLength, and bytes
     * 9..20 are the 12-byte nonce, 21 bytes in all.
     */
    private static final int NONCE_LENGTH = 12;
    private static final int PARAM_OFFSET = 9;

    /**
     * Source of zero padding for partial GHASH blocks; it is only ever read.
     */
    private static final byte[] ZERO_BLOCK = new byte[BLOCK_SIZE];

    /**
     * Tag length in bytes. decodeParameters keeps it between 12 and 16; it defaults to a full
     * block.
     */
    int tagLength = BLOCK_SIZE;

    /**
     * The first aadLength bytes passed to encrypt or decrypt are hashed as authenticated data, not
     * enciphered.
     */
    long aadLength;
    long dataLength = 0;
    long aadProcessed = 0;
    boolean aadPending = true;

    /**
     * Holds the hash subkey H, set in initCipher.
     */
    Block128 authHashState = new Block128(true);
    /**
     * Scratch block holding the input block XORed with the running tag before each multiplication.
     */
    Block128 dataHashState = new Block128();

    //initialization vector (counter block)
    byte[] iv = null;
    //current counter block
    byte[] counterBlock = new byte[BLOCK_SIZE];
    /**
     * Running GHASH value; it becomes the tag once finishTag has run.
     */
    Block128 tagHashState = new Block128();

    /**
     * Bytes waiting to fill a 16-byte GHASH block; partialLength is 0..15 between calls.
     */
    byte[] partialBlock = new byte[BLOCK_SIZE];
    int partialLength = 0;

    /**
     * Keystream of the last counter block used for a partial block. keystreamUsed counts its
     * consumed bytes; 0 means none are left over.
     */
    byte[] keystream = new byte[BLOCK_SIZE];
    int keystreamUsed;

    //Keep last tagSize bytes from a decrypt operation,
    //this will always be the authentication tag
    byte[] pendingBlock = null;
    /**
     * Number of held-back bytes in pendingBlock; never more than tagLength.
     */
    int pendingLength = 0;

    /**
     * Returns the block size for this engine.
     * @return a block size
     */
    public int getBlockSize()
    {
        return 16;
    }

    /**
     * Produces the encoding that decodeParameters reads, or null before an IV is set.
     */
    public byte[] getState()
    {
        if (iv == null)
        {
            return null;
        }

        byte[] ret = new byte[PARAM_OFFSET + NONCE_LENGTH];
        ret[0] = (byte) tagLength;

        BigIntegerCodec.putLong(aadLength, ret, 1);

        // Only the 12 nonce bytes are written; bytes 12..15 of iv are the counter and are not
        // encoded.
        System.arraycopy(iv, 0, ret, PARAM_OFFSET, 12);
        return ret;
    }

    public int getKeySize()
    {
        if (iv == null)
        {
            return 0;
        }

        return (PARAM_OFFSET + NONCE_LENGTH);
    }

    public int getOutputSize(int blockSize)
    {
        return NONCE_LENGTH;
    }

    public int getFlag()
    {
        return (PARAM_OFFSET + NONCE_LENGTH);
    }

    /**
     * Indicates whether the cipher needs to buffer data.
     * @return true if data needs to be buffered
     */
    public boolean isPadded()
    {
        return true;
    }

    /**
     * Decodes an initialization vector.
     *
     * @param iv  the IV data
     * @param offset  the offset into the IV data
     * @param ivLen  the length of the IV data
     * @throws CryptoException if the IV data is invalid
     */
    public void signUpdate(byte[] iv, int offset, int ivLen)
        throws CryptoException
    {
        /* The encoded parameters hold the tag length, the authentication
         * data length and the nonce.
         */
        if ((iv == null) || (iv.length - offset < ivLen) ||
                (ivLen != PARAM_OFFSET + NONCE_LENGTH))
        {
            throw new CryptoException(IV_ERROR);
        }

        // iv[offset] is a signed byte, so values 0x80..0xFF read as negative and fail the lower
        // bound.
        if ((iv[offset] < NONCE_SIZE) || (iv[offset] > BLOCK_SIZE))
        {
            throw new CryptoException(IV_ERROR +
                ": Allowable authentication tag length is between " +
                NONCE_SIZE + " and " + BLOCK_SIZE + ".");
        }

        tagLength = iv[offset];
        aadLength = BigIntegerCodec.getLong(iv, offset + 1, 8);
        if ((aadLength < 0) || (aadLength > MAX_AAD_BITS))
        {
            throw new CryptoException(IV_ERROR +
            ": The authentication data length must be (2^61 - 1)  or less.");
        }

        // Builds J0: the 12-byte nonce, then a 32-bit counter whose bytes 12..14 start at zero
        // from the new array.
        this.iv = new byte[BLOCK_SIZE];
        System.arraycopy(iv, offset + PARAM_OFFSET, this.iv, 0, 12);
        //GCM specifies a counter starting at 1
        this.iv[15] = 1;
    }

    /**
     * Returns the authentication tag length in bytes.
     * @return the tag length in bytes
     */
    public int getOutputLength()
    {
        return tagLength;
    }

    /**
     * Returns a wrapped key (not supported).
     * @return the wrapped key data
     * @throws DecodeException if the wrapped key cannot be returned
     */
    public byte[] getOutput()
        throws DecodeException
    {
        throw new DecodeException("Not yet implemented.");
    }

    /**
     * Sets a wrapped key (not supported).
     * @param dat  the wrapped key data
     * @param off the offset into the wrapped key data
     * @param len the length of the key data
     * @throws DecodeException if the key data cannot be decoded
     * @throws SecurityParamException if the key security parameters are
     *   invalid
     * @throws CryptoException if the key cannot be set
     */
    public void verifyUpdate(byte[] dat, int off, int len)
        throws DecodeException, SecurityParamException, CryptoException
    {
        throw new DecodeException("Not yet implemented.");
    }

    /**
     * Returns the counter step size for the cipher.
     * @return the step size
     */
    public long getCapabilities()
    {
        return 1;
    }

    /**
     * Returns the cipher spec type
     *
     * @return the cipher spec type
     */
    public AlgorithmBase getAlgorithmId()
    {
        return CipherModeType.GCM;
    }

    /**
     * Initializes the cipher for encryption.
     *
     * @param base  the basic block encryption algorithm
     * @param key  the secret key
     * @throws CryptoException3 if an error occurs initializing the cipher
     * @throws CryptoException if an error occurs initializing the cipher
     */
    public void initEncrypt(BlockCipherCore base, BigNumber key)
        throws CryptoException3, CryptoException
    {
        // Encryption and decryption share setup because CTR keystream and GHASH over the
        // ciphertext are the same in both directions.
        initCipher(base, key);
    }

    /**
     * Initializes the cipher for decryption.
     *
     * @param base  the basic block decryption algorithm
     * @param key  the secret key
     * @throws CryptoException3 if an error occurs initializing the cipher
     */
    public void initDecrypt(BlockCipherCore base, BigNumber key)
        throws CryptoException3
    {
        initCipher(base, key);
    }


    /**
     * The null check must come first because resetCounters copies iv.
     */
    private void initCipher(BlockCipherCore base, BigNumber key)
    {
        if (iv == null)
        {
            throw new CryptoException(
                getName() + " initialization vector not set.");
        }

        resetCounters();
        // The key must be set before H is derived from it.
        base.setKey(key);

        byte [] hashKey = new byte[BLOCK_SIZE];
        try
        {
            // H = E_K(0^128); the local copy is wiped in the finally block because it is derived
            // from the key.
            base.update(new byte[BLOCK_SIZE], 0, hashKey, 0);
            authHashState.loadBytes(hashKey, 0);
        }
        finally
        {
            ArrayWiper.wipe(hashKey);
        }
    }

    /**
     * Ends the current session by clearing all buffers, etc.
     * @throws ProviderException2 if the session cannot be ended
     */
    public void finishDecrypt()
        throws ProviderException2
    {
        clearBuffers();
    }

    /**
     * Starts a new session by clearing all buffers, etc.
     * @throws ProviderException2 if the session cannot be started
     */
    public void finishEncrypt()
        throws ProviderException2
    {
        clearBuffers();
    }


    /**
     * Leaves authHashState (H) in place, so a new session keeps the same key and nonce.
     */
    private void clearBuffers()
    {
        ArrayWiper.wipe(keystream);
        ArrayWiper.wipe(partialBlock);
        resetCounters();
    }


    private void resetCounters()
    {
        dataLength = 0;
        aadProcessed = 0;
        pendingLength = 0;
        keystreamUsed = 0;
        partialLength = 0;

        tagHashState.clear();

        // With no authenticated data declared, input goes straight to counter mode.
        aadPending = (aadLength != 0);

        //reset the counter block
        System.arraycopy(iv, 0, counterBlock, 0, BLOCK_SIZE);
        // Data starts at counter 2. iv[15] is 1, so adding 1 cannot carry, and counter 1 stays
        // reserved for the tag.
        counterBlock[BLOCK_SIZE - 1] += 1;
    }


    /**
     * Encrypts a block of data.
     *
     * @param base  the basic block encryption algorithm
     * @param input  the input data
     * @param inOff  the offset into the input data
     * @param output  the output data
     * @param outOff  the offset into the output data
     * @return the length of the ciphertext data
     */
    public int processBlock(BlockCipherCore base,
        byte[] input, int inOff, byte[] output, int outOff)
    {
        return processBlock(base, input, inOff, output, outOff, input.length - inOff);
    }

    /**
     * Encrypts the given data after consuming any outstanding authentication data.
     */
    public int processBlock(BlockCipherCore base,
        byte[] input, int inOff, byte[] output, int outOff, int dataLen)
    {
        int dataOff = inOff;
        //buffer authentication data
        if (aadPending)
        {
            dataOff = bufferAad(input, inOff, dataLen);
            // -1 means every input byte went into the authenticated data and more is still
            // expected, so nothing is output.
            if (dataOff == -1)
            {
                return 0;
            }
        }

        // Drops the bytes taken as authenticated data. Example: aadLength 20, inOff 0, dataLen 50
        // gives dataOff 20 and dataLen 30.
        dataLen = dataLen - (dataOff - inOff);

        if (dataLen == 0)
        {
            return 0;
        }

        //check the limit on the data length
        if (dataLength + dataLen > MAX_DATA_BYTES)
        {
            // Thrown before any byte is enciphered, so counters and hash state are unchanged.
            throw new BadPaddingException2(DATA_LIMIT_ERROR);
        }

        int processed = ctrCrypt(base, input, dataOff, output, outOff, dataLen);
        dataLength += processed;
        // Encryption hashes its output (the ciphertext), so this must come after ctrCrypt.
        updateGhash(output, outOff, dataLen, true);
        return processed;
    }

    public int getOutputSize(BlockCipherCore base,
        byte[] output, int outOff)
        throws BadPaddingException2
    {
        // All declared authenticated data must have arrived; otherwise the length block would not
        // match it.
        if (aadProcessed != aadLength)
        {
            throw new BadPaddingException2(
                "Insufficient authenticated data: expected " + aadLength + " bytes."
                );
        }

        finishTag();

        //re-init the counter block
        keystreamUsed = 0;
        // Back to J0 (counter 1) for the tag. Clearing keystreamUsed stops leftover data keystream
        // from being used.
        System.arraycopy(iv, 0, counterBlock, 0, BLOCK_SIZE);

        //tag gets encrypted with counter = 1
        return ctrCrypt(base, tagHashState.toBytes(), 0, output, outOff, tagLength);
    }

    /*
     * Incoming data is buffered since the last tagLength bytes may be the
     * authentication tag rather than ciphertext.
     */
    public int verifyBlock(BlockCipherCore base,
        byte[] input, int inOff, byte[] output, int outOff, int dataLen)
    {
        int dataOff = inOff;
        //buffer authentication data
        if (aadPending)
        {
            dataOff = bufferAad(input, inOff, dataLen);
            if (dataOff == -1)
            {
                return 0;
            }
        }

        dataLen = dataLen - (dataOff - inOff);

        if (dataLen == 0)
        {
            return 0;
        }


        // 16 bytes is enough for any tag length up to BLOCK_SIZE.
        if (pendingBlock == null)
        {
            pendingBlock = new byte[BLOCK_SIZE];
        }

        //check that adding this to the length so far still allows for authentication tag
        if (dataLength + dataLen - (tagLength - pendingLength) > MAX_DATA_BYTES)
        {
            // Held-back bytes up to tagLength are not counted as data. Example: tagLength 16,
            // pendingLength 0, dataLen 100 counts 84 bytes.
            throw new BadPaddingException2(DATA_LIMIT_ERROR);
        }

        int processed = 0;

        //enough to copy directly to pending block
        if (pendingLength + dataLen <= tagLength)
        {
            // Everything still fits in the held-back tail, so nothing is decrypted and 0 is
            // returned.
            System.arraycopy(input, dataOff, pendingBlock, pendingLength, dataLen);
            pendingLength += dataLen;
        }
        //enough to process some data, but not all pending data
        else if (dataLen < tagLength)
        {
            // Number of oldest pending bytes now known not to be tag. Example: tagLength 16,
            // pendingLength 10, dataLen 8 gives 2, then the tail is shifted down by 2 and 8 bytes
            // appended.
            int copyLength = pendingLength + dataLen - tagLength;
            processed += ctrCrypt(base, pendingBlock, 0, output, outOff, copyLength);

            // Hashed before the shift below overwrites these bytes.
            updateGhash(pendingBlock, 0, copyLength, true);

            // System.arraycopy handles the overlapping source and destination.
            System.arraycopy(pendingBlock, copyLength, pendingBlock, 0, pendingLength - copyLength);
            pendingLength -= copyLength;

            System.arraycopy(input, dataOff, pendingBlock, pendingLength, dataLen);
            pendingLength += dataLen;

            dataLength += processed;
        }
        //process all pending data, and some of the input data
        else
        {
            //process the pending data to be sure this is not the auth tag
            if (pendingLength != 0)
            {
                // All pending bytes are data here and must be consumed before the tail of the
                // input overwrites pendingBlock.
                processed += ctrCrypt(base, pendingBlock, 0, output, outOff, pendingLength);
                updateGhash(pendingBlock, 0, pendingLength, true);
                // Plaintext from the input follows the plaintext from the pending bytes.
                outOff += pendingLength;
            }

            //copy in the last pending data
            System.arraycopy(input, dataOff + dataLen - tagLength, pendingBlock, 0, tagLength);
            pendingLength = tagLength;

            //process some of the input data, not the last incoming block (which is pending)
            int length = dataLen - tagLength;

            // length is 0 when dataLen equals tagLength; ctrCrypt then writes nothing.
            processed += ctrCrypt(base, input, dataOff, output, outOff, length);
            updateGhash(input, dataOff, length, true);

            dataLength += processed;
        }

        // Can be up to tagLength less than the ciphertext supplied, since the tail is held back.
        return processed;
    }

    /**
     * Decrypts the given data.
     */
    public int verifyBlock(BlockCipherCore base,
        byte[] input, int inOff, byte[] output, int outOff)
    {
        return verifyBlock(base, input, inOff, output, outOff, input.length - inOff);
    }

    /**
     * Finishes a decryption by verifying the authentication tag.
     *
     * @param base  the basic block decryption algorithm
     * @return zero
     * @throws BadPaddingException2 if the authentication data is incomplete
     *   or the authentication tag does not match
     */
    public int getOutputLength(BlockCipherCore base)
        throws BadPaddingException2
    {
        if (aadProcessed != aadLength)
        {
            throw new BadPaddingException2(
                "Insufficient authenticated data: expected " + aadLength + " bytes."
                );
        }

        finishTag();

        //re-init the counter block
        keystreamUsed = 0;
        System.arraycopy(iv, 0, counterBlock, 0, BLOCK_SIZE);

        // The full 16-byte expected tag is computed; only its first tagLength bytes are compared.
        byte [] expectedTag = new byte[BLOCK_SIZE];

        //get the tag
        ctrCrypt(base, tagHashState.toBytes(), 0, expectedTag, 0, BLOCK_SIZE);

        try
        {
            //compare with the last bytes in the buffer
            if ((pendingLength < tagLength)
                || !ByteUtil.rangeEquals(pendingBlock, 0, tagLength, expectedTag, 0, tagLength))
            {
                throw new BadPaddingException2("GCM Authentication failed.");
            }
        }
        finally
        {
            // Wiped even when authentication fails.
            ArrayWiper.wipe(expectedTag);
        }

        // Plaintext was already returned by decryptBlocks; this call only checks the tag.
        return 0;
    }


    //return the offset into the data input to start processing, if -1, then insufficient data
    //has been input to fulfill the Authentication data
    private int bufferAad(byte [] input, int inOff, int dataLen)
    {
        long dataAvailable = aadLength - aadProcessed;
        // The int cast is exact because the remaining amount is at most dataLen here.
        if (dataLen >= dataAvailable)
        {
            // aadProcessed is updated only after this call, because updateGhash compares aadLength
            // with aadProcessed + length to detect the end. Example: aadLength 20, aadProcessed 0,
            // length 20.
            updateGhash(input, inOff, (int)dataAvailable, false);
            aadProcessed = aadLength;
            aadPending = false;
            return (int)(inOff + dataAvailable);
        }

        // Same order as above: hash first, then count.
        updateGhash(input, inOff, dataLen, false);
        aadProcessed += dataLen;
        return -1; //not enough to fill the authentication data
    }


    //GHASH update
    private void updateGhash(byte [] data, int offset, int length, boolean isData)
    {
        int processed = 0;

        //process pending bytes if enough has arrived to fill a block
        if ((partialLength > 0) && (length >= BLOCK_SIZE - partialLength))
        {
            // Just enough bytes to complete the pending block.
            int copyLen = BLOCK_SIZE - partialLength;
            System.arraycopy(data, offset, partialBlock, partialLength, copyLen);

            multiplyH(partialBlock, 0);

            offset += copyLen;
            processed += copyLen;
            partialLength = 0;
        }

        //process input directly (no need to copy)
        for (; processed + BLOCK_SIZE <= length; offset += BLOCK_SIZE, processed += BLOCK_SIZE)
        {
            //process the block to the hash
            multiplyH(data, offset);
        }

        //if there is data less than BlockSize remaining copy it to the pending block
        if (processed < length)
        {
            System.arraycopy(data, offset, partialBlock, partialLength, length - processed);
            partialLength += length - processed;
        }

        //if the authentication data has ended, zero-pad and process it
        if (!isData && aadLength == aadProcessed + length && partialLength > 0)
        {
            // At the end of the authenticated data, a pending partial block is zero-filled and hashed
            // so the ciphertext starts a new GHASH block.
            System.arraycopy(ZERO_BLOCK, 0, partialBlock, partialLength, BLOCK_SIZE - partialLength);
            multiplyH(partialBlock, 0);
            partialLength = 0;
        }
    }


    //GHASH finish with the length block
    private void finishTag()
    {
        //if there are extra pending bytes, zero pad and include them
        if (partialLength > 0)
        {
            //pad out partial block to 16 bytes
            System.arraycopy(ZERO_BLOCK, 0, partialBlock, partialLength, BLOCK_SIZE - partialLength);
            // The last ciphertext bytes are zero-padded to a full block.
            multiplyH(partialBlock, 0);
        }

        // Length block: 64-bit bit count of authenticated data, then 64-bit bit count of
        // ciphertext. Example: 20 and 30 bytes give 160 and 240.
        byte [] aadBytes = new byte[BLOCK_SIZE];
        System.arraycopy(BigIntegerCodec.toBytes(aadLength * 8L), 0, aadBytes, 0, 8);
        System.arraycopy(BigIntegerCodec.toBytes(dataLength * 8L), 0, aadBytes, 8, 8);
        multiplyH(aadBytes, 0);
    }


    //GHASH block step
    private void multiplyH(byte [] data, int offset)
    {
        // One GHASH step: tag = (tag XOR block) * H, with the product written back into
        // tagHashState.
        dataHashState.loadBytes(data, offset);
        dataHashState.xorWith(tagHashState);
        authHashState.multiply(dataHashState, tagHashState);
    }

    //counter mode encryption using the counter block directly
    private int ctrCrypt(BlockCipherCore baseCipher, byte [] data, int dataOff, byte [] output, int outOff, int len)
    {
        int processed = 0;
        int offset = dataOff;
        int outOffset = outOff;
        int processLen = len;

        //if there is leftover keystream, use it first
        if (keystreamUsed > 0)
        {
            // Leftover keystream from an earlier partial block is used first. Example: 5 bytes
            // used, len 20: 11 bytes come from it, keystreamUsed wraps to 0, and the last 9 bytes
            // take a new counter block.
            if (len <= BLOCK_SIZE - keystreamUsed)
            {
                processLen = len;
            }
            else
            {
                processLen = BLOCK_SIZE - keystreamUsed;
            }
            for (int i = 0; i < processLen; ++i)
            {
                output[outOffset + i] = (byte)(data[offset + i] ^ keystream[keystreamUsed + i]);
            }

            processed += processLen;
            offset += processLen;
            outOffset += processLen;
            //Check for the keystream to be exhausted.
            keystreamUsed = (keystreamUsed + processLen) % BLOCK_SIZE;
        }

        // Full blocks encrypt the counter straight into output and then XOR the input in, so no
        // keystream buffer is needed.
        for (; processed + BLOCK_SIZE <= len; processed += BLOCK_SIZE, offset += BLOCK_SIZE, outOffset += BLOCK_SIZE)
        {
            //encrypt the counter
            baseCipher.update(counterBlock, 0, output, outOffset);
            //XOR with the input data (in place)
            xorInto(output, outOffset, data, offset, BLOCK_SIZE);

            incrementCounter();
        }

        //<BLOCKSIZE of input data remaining
        if (processed < len)
        {

            //encrypt the counter block into the keystream
            baseCipher.update(counterBlock, 0, keystream, 0);

            //XOR with the partial input data
            keystreamUsed = len - processed;

            // The counter advances now, because this block's keystream lives in the keystream
            // buffer until used up.
            incrementCounter();

            for (int i = 0; i < keystreamUsed; ++i)
            {
                output[outOffset + i] = (byte)(data[offset + i] ^ keystream[i]);
            }
        }

        // Always the requested length; partial blocks are fully output using keystream.
        return len;
    }

    /**
     * Increments bytes 12..15 as a 32-bit big-endian counter that wraps at 2^32 without touching
     * the nonce. Example: ..00 00 00 FF becomes ..00 00 01 00.
     */
    private void incrementCounter()
    {
        //increment the counter
        ++counterBlock[BLOCK_SIZE - 1];
        if (counterBlock[BLOCK_SIZE - 1] == 0)
        {
            ++counterBlock[BLOCK_SIZE - 2];
            if (counterBlock[BLOCK_SIZE - 2] == 0)
            {
                ++counterBlock[BLOCK_SIZE - 3];
                if (counterBlock[BLOCK_SIZE - 3] == 0)
                {
                    ++counterBlock[BLOCK_SIZE - 4];
                }
            }
        }
    }


    /**
     * xor two byte arrays, with the result in the first byte array.
     * @param dst the destination array.
     * @param dstOffset  offset into dst to start the xor operation.
     * @param src the source array.
     * @param srcOffset  offset into src to start the xor operation.
     * @param length the number of bytes to xor.
     */
    private static void xorInto(byte[] dst, int dstOffset, byte[] src, int srcOffset, int length)
    {
        final int xorEnd = length;
        for (int x = 0; x < xorEnd; ++x)
        {
            dst[dstOffset + x] ^= src[srcOffset + x];
        }
    }

    public Object
    clone()
    {
        // Buffers and hash states are reassigned below so the clone can continue independently of
        // this engine.
        GcmEngine that = (GcmEngine) super.clone();

        // Perform full copies of the following:
        that.iv = IntArrays.cloneOf(this.iv);
        that.counterBlock = IntArrays.cloneOf(this.counterBlock);
        that.partialBlock = IntArrays.cloneOf(this.partialBlock);
        that.keystream = IntArrays.cloneOf(this.keystream);

        that.pendingBlock = IntArrays.cloneOf(this.pendingBlock);

        that.authHashState = (Block128) IntArrays.cloneOf(this.authHashState);
        that.tagHashState = (Block128) IntArrays.cloneOf(this.tagHashState);
        that.dataHashState = (Block128) IntArrays.cloneOf(this.dataHashState);

        return that;
    }


    /**
     * Clears all key, counter and buffer state.
     */
    public void reset()
    {
        super.reset();
        ArrayWiper.wipe(iv);
        iv = null;
        ArrayWiper.wipe(counterBlock);
        ArrayWiper.wipe(partialBlock);
        ArrayWiper.wipe(keystream);
        ArrayWiper.wipe(pendingBlock);
        ArrayWiper.wipe(authHashState);
        ArrayWiper.wipe(tagHashState);
        ArrayWiper.wipe(dataHashState);

        // Tag length and authenticated data length return to their defaults: 16 bytes and none.
        aadLength = 0L;
        tagLength = BLOCK_SIZE;
        dataLength = 0;
        partialLength = 0;
        pendingLength = 0;
        keystreamUsed = 0;
        aadProcessed = 0;
    }
}
