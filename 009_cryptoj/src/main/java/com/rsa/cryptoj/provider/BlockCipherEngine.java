package com.rsa.cryptoj.provider;

/**
 * This interface describes the functions a block cipher engine must implement: a mode of
 * operation over a BlockCipherCore (its implementations AbstractCipherEngine, CtrMode, GcmEngine
 * and the modes of ECB, CBC, CFB, OFB; the cores and SPIs name it Direction, and the
 * modes name its members per file: writeRecord/readRecord are initEncrypt/initDecrypt,
 * startSession/endSession finishEncrypt/finishDecrypt, encryptBlocks/decryptBlocks processBlock/
 * verifyBlock, encryptFinal getOutputSize(core, out, off), getRequiredLength getOutputLength(core) (CCM's check is getKeyLength()),
 * setIv/getIV signUpdate/getState, getIvLength(blockSize) getOutputSize(int), isPending isPadded).
 * getOutputLength() is what the final step adds (GCM's tag); a padded mode takes any length. The
 * callers also give it its context and ask its mode type (setContext, getAlgorithmId).
 */
public interface BlockCipherEngine
    extends IntArrayProcessor, Copyable, Resettable, KeyHolder
{
    /**
     * Is this engine ready to process data?
     *
     * @return true if ready to process
     */
    void setContext(FipsContext context);

    AlgorithmBase getAlgorithmId();

    boolean isReady();

    /**
     * Process this engine's instantiation parameters (sizes).
     *
     * @param sizes the block engine's instantiation parameters.
     * @throws SecurityParamException if the wrong number of sizes is received.
     */
    void process(int[] sizes)
        throws SecurityParamException;

    /**
     * Get the instantiation parameter sizes.
     *
     * @return parameter sizes
     */
    int[] getSizes();

    /**
     * Verify a signature using the passed in data.
     *
     * @param msg data of the signature to be checked
     * @param off offset into data to start verifying
     * @param len length of signed data.
     * @throws KeyFormatException if verification key is corrupt
     * @throws SecurityParamException if inconsistent blocksize configuration
     * @throws CryptoException if verification data is corrupt
     */
    void verifyUpdate(byte[] msg, int off, int len)
        throws KeyFormatException, SecurityParamException, CryptoException;

    /**
     * Generate a signature.
     *
     * @throws KeyFormatException if the signing key is corrupt
     * @return signature
     */
    byte[] getOutput()
        throws KeyFormatException;

    /**
     * Test if encryption should be padded.
     *
     * @return true if padding desired
     */
    boolean isPadded();

    /**
     * Return the cipher key length.
     *
     * @return key length in bytes
     */
    int getKeySize();

    /**
     * Return the block size of the cipher/output size for a block cipher.
     * @param len the length of input
     * @return block size
     */
    int getOutputSize(int len);

    /**
     * Update this cipher engine's state with the passed in data.
     *
     * @param msg bytes to be signed
     * @param off offset into data to start signing
     * @param len length of data to be signed
     * @throws CryptoException if the update fails
     */
    void signUpdate(byte[] msg, int off, int len)
        throws CryptoException;

    /**
     * Return the cipher block size.
     *
     * @return block size
     */
    int getBlockSize();

    /**
     * Return the feedback reg.
     *
     * @return state
     */
    byte[] getState();

    /**
     * Return the flag.
     *
     * @return the flag
     */
    int getFlag();

    /**
     * Return the output size.
     * @return output size
     */
    int getOutputLength();

    /**
     * Initialize encrypting.
     * @param cipherSpec the cipher to use
     * @param ckey the key to use
     * @throws CryptoException3 if algorithm mismatches
     * @throws CryptoException if problem with the key
     */
    void initEncrypt(BlockCipherCore cipherSpec, BigNumber ckey)
            throws CryptoException3, CryptoException;

    /**
     * Finish up encrypting--apply padding if needed.
     * @throws ProviderException2 if padding is bad.
     */
    void finishEncrypt()
            throws ProviderException2;

    /**
     * Process a block of data for encrypting.
     * @param cipher the cipher to use
     * @param input source for input data
     * @param inOff offset into input array for data
     * @param output destination for results
     * @param outOff output array offset
     * @return error code 0 on success
     */
    int processBlock(BlockCipherCore cipher, byte[] input, int inOff,
                     byte[] output, int outOff);

    /**
     * Process a block of data for encrypting.
     * @param cipher the cipher to use
     * @param input source for input data
     * @param inOff offset into input array for data
     * @param output destination for results
     * @param outOff output array offset
     * @param keyLength the length to use
     * @return bytes processed
     */
    int processBlock(BlockCipherCore cipher, byte[] input, int inOff,
                     byte[] output, int outOff, int keyLength);

    /**
     * Initialize decrypting.
     * @param cipherSpec the cipher to use
     * @param ckey the key to use
     * @throws CryptoException3 if algorithm mismatches
     * @throws CryptoException if problem with the key
     */
    void initDecrypt(BlockCipherCore cipherSpec, BigNumber ckey)
            throws CryptoException3, CryptoException;

    /**
     * Finish up decrypting--check padding if needed.
     * @throws ProviderException2 if padding is bad.
     */
    void finishDecrypt()
            throws ProviderException2;

    /**
     * Process a block of data for decrypting.
     * @param cipher the cipher to use
     * @param input source for input data
     * @param inOff offset into input array for data
     * @param output destination for results
     * @param outOff output array offset
     * @return error code 0 on success
     */
    int verifyBlock(BlockCipherCore cipher, byte[] input, int inOff,
                    byte[] output, int outOff);

    /**
     * Process a block of data for decrypting.
     * @param cipher the cipher to use
     * @param input source for input data
     * @param inOff offset into input array for data
     * @param output destination for results
     * @param outOff output array offset
     * @param keyLength the length to use
     * @return bytes processed
     */
    int verifyBlock(BlockCipherCore cipher, byte[] input, int inOff,
                    byte[] output, int outOff, int keyLength);

    /**
     * Reset the chain block.
     */
    void reset();

    /**
     * Returns the implementation type.
     *
     * @return the implementation type
     */
    ImplementationType getImplementationType();

    /**
     * Get # of bytes needed to process the ciphertext.
     * @param cipher the cipher to use
     * @param src input data buffer
     * @param off start of the ciphertext input
     * @return number of bytes needed for output buffer
     */
    int getOutputSize(BlockCipherCore cipher, byte[] src, int off);

    /**
     * Get the number of bytes needed for decrypting/verifying.
     * @return key length
     * @throws BadPaddingException2 if padding is wrong
     */
    int getKeyLength()
        throws BadPaddingException2;

    /**
     * Return the number of bytes needed when not counting padding.
     * @param cipher the cipher to use
     * @return number of bytes needed
     * @throws BadPaddingException2 if padding is wrong
     */
    int getOutputLength(BlockCipherCore cipher)
        throws BadPaddingException2;
}
