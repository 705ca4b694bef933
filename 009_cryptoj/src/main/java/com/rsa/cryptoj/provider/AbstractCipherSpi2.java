/*
 * Base for asymmetric cipher engines that run a small state machine and pass naming, IV, sizes,
 * encoding and algorithm identity to the core engine from getCoreEngine. initWithSpecAndRandom
 * sets encrypt mode and initWithKey sets decrypt mode, each before handing off to an abstract core
 * initializer. wrapInternal needs STATE_WRAP_READY and unwrapInternal needs STATE_ENCRYPT_INIT.
 * Each either gives the whole job to the core engine when wrapsDirectly says so, or runs the key
 * bytes through the subclass's process and finish methods and wipes the scratch buffer afterwards.
 * reset8 and clearState rewind the buffer offset within their own group of states and reject the
 * other group, while reset returns to STATE_NEW. Streaming update is never supported.
 */
package com.rsa.cryptoj.provider;

/**
 * Abstract base class for asymmetric cipher implementations.
 *
 */
abstract class AbstractCipherSpi2 implements CipherEngine9 {

    /**
     * The current state of this CipherSpi.
     */
    int state = AbstractCipherSpi2.STATE_NEW;

    /**
     * The mode of this CipherSpi.
     */
    int mode;

    /**
     * Returned as the IV length.
     */
    int blockSize;

    /**
     * Returned as the output length.
     */
    int maxBlockSize;

    /**
     * Working buffer; reset wipes its contents and clone gives each copy its own array.
     */
    byte[] buffer;

    /**
     * Set back to 0 by clearState and reset8 when a new stream starts.
     */
    int bufferOffset;

    int bufferLength;

    /**
     * Cleared by reset; not set anywhere in this class.
     */
    boolean initialized;

    // Modes for the init operation.

    /**
     * Initialized for encryption.
     */
    static final int MODE_ENCRYPT = 1;

    /**
     * Initialized for decryption.
     */
    static final int MODE_DECRYPT = 2;

    // States of this CipherSpi. States 2 to 4 are used for encryption and
    // key wrapping, states 5 to 7 for decryption and key unwrapping.

    static final int STATE_NEW = 1;

    /**
     * The only state from which wrapInternal proceeds; reset8 returns here from any of the three
     * wrap states.
     */
    static final int STATE_WRAP_READY = 2;

    static final int STATE_WRAP_START = 3;

    /**
     * Set by wrapInternal after a direct wrap, so a second wrap fails until reset8 runs.
     */
    static final int STATE_WRAP_PROCESS = 4;

    /**
     * The state unwrapInternal requires; clearState moves here from any of the three states 5 to
     * 7.
     */
    static final int STATE_ENCRYPT_INIT = 5;

    static final int STATE_DECRYPT_INIT = 6;

    /**
     * Set by unwrapInternal just before a direct unwrap.
     */
    static final int STATE_DONE = 7;

    static final String MSG_INVALID_INPUT = "Invalid input.";

    static final String MSG_INVALID_KEY_TYPE = "Invalid key type.";

    static final String MSG_INVALID_INPUT_DATA =
        "Invalid input data.";

    static final String MSG_INVALID_INPUT_LENGTH =
        "Invalid input length.";

    static final String MSG_NOT_INITIALIZED =
        "Object not initialized.";

    static final String MSG_ALREADY_INITIALIZED =
        "Object already initialized.";

    static final String MSG_ASYMMETRIC_FAILED =
        "Could not perform asymmetric encryption operation.";

    static final String MSG_INITIALIZED_DECRYPT =
        "Object initialized for decryption.";

    static final String MSG_INITIALIZED_ENCRYPT =
        "Object initialized for encryption.";

    static final String MSG_API_UNSUPPORTED =
        "This API is not supported for this asymmetric cipher.";

    /**
     * Get the core engine.
     */
    abstract CipherState2 getCoreEngine();

    /**
     * Not supported for asymmetric ciphers.
     */
    public void update(byte[] inBuf, int inOffset, int inLength) {
        // Asymmetric operations here take their input in one piece, so incremental input is always
        // refused.
        throw new ProviderException2(AbstractCipherSpi2.MSG_API_UNSUPPORTED);
    }

    /**
     * There is no content returned by the cipher.
     */
    public byte[] getOutput() {
        return null;
    }

    public String getName() {
        return getCoreEngine().getName();
    }

    public void setIv(byte[] iv, int ivLen)
        throws KeyFormatException, SecurityParamException {
        getCoreEngine().setIv(iv, ivLen);
    }

    public void setSizes(int[] sizes)
        throws SecurityParamException {
        // The size array is handed to the core engine's process method unchanged.
        getCoreEngine().process(sizes);
    }

    public byte[] getEncoded()
        throws KeyFormatException {
        // Called with null block ops; wrapInternal relies on a non-null result whenever encryption
        // is required.
        return getCoreEngine().getEncoded((CipherBlockOps)null);
    }

    public String getAlgorithm() {
        // Returns an empty string, while getMode, getPadding, getFormat and getDescription return
        // null.
        return "";
    }

    public String getMode() {
        return null;
    }

    public String getPadding() {
        return null;
    }

    public String getFormat() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public int getKeyLength() {
        return getCoreEngine().getKeyLength((CipherBlockOps)null);
    }

    public int getIvLength() {
        // The IV length is the blockSize field, not a value asked of the core engine.
        return blockSize;
    }

    public int getOutputLength() {
        return maxBlockSize;
    }

    public int[] getSizes() {
        return getCoreEngine().getSizes();
    }

    public abstract int getOutputSize(int dataLen);

    public void setKeySize(int size)
        {}

    public int getBlockSize() {
        return 0;
    }

    public int[] getKeySizes() {
        return new int[0];
    }

    public ImplementationType getAlgorithmId() {
        return getCoreEngine().getType();
    }

    public abstract ImplementationType[] getAlgorithmIds();

    public abstract byte[] verifyPayload(BigNumber key, boolean excludeAlgParams)
        throws ProviderException2, KeyFormatException, 
               BadPaddingException2, CryptoException2;

    byte[] wrapInternal(BigNumber key,
                                boolean encryptRequired,
                                CipherBlockOps ebOps)
        throws ProviderException2, KeyFormatException, 
               BadPaddingException2, CryptoException2
    {
        // Wrapping is refused in every state but STATE_WRAP_READY, including the decrypt states
        // and STATE_NEW.
        if (state != AbstractCipherSpi2.STATE_WRAP_READY) {
            throw new ProviderException2(
                    "Cannot wrap key, object needs new initialization.");
        }

        int bodyLength;

        byte[] wrappedBody = null;
        int wrappedBodyLength = 0;
        // The encoded parameters are fetched before any key material is serialized, so a null
        // encoding fails early.
        if (encryptRequired) {
            wrappedBody = getEncoded();
            if (wrappedBody == null) {
                throw new ProviderException2(
                        "Cannot wrap the given key into a BER.");
            }
            wrappedBodyLength = wrappedBody.length;
        }
 
        byte[] wrappedKey;
        // When the core engine wraps directly, it produces the whole wrapped key and this class
        // does no processing of its own.
        if (getCoreEngine().wrapsDirectly(encryptRequired)) {
            wrappedKey = getCoreEngine().wrapKey(key, encryptRequired, ebOps);
            bodyLength = wrappedKey.length;

            // Only this path changes the state here; on the other path any state change comes from
            // processInto or finishDecrypt.
            state = AbstractCipherSpi2.STATE_WRAP_PROCESS;
        } else {
            byte[] tmpKeyBuf = null;

            try {
                // The serialized key bytes are wiped in the finally block even if processing
                // throws.
                tmpKeyBuf = key.encodeString(key.getEncodedName(encryptRequired));

                // The array is sized by getOutputSize, but processedBytes counts only what
                // processInto and finishDecrypt actually wrote, which may be less.
                byte[] outputData = new byte[getOutputSize(tmpKeyBuf.length)];
                int processedBytes = processInto(tmpKeyBuf, 0, tmpKeyBuf.length, outputData, 0);                
                processedBytes +=  finishDecrypt(outputData, processedBytes);

                wrappedKey = outputData;
                bodyLength = processedBytes;
            } finally {
                ArrayWiper.wipe(tmpKeyBuf);
            }
        }

        // Without parameters the body is returned alone, trimmed. For example, a 256-byte array
        // holding 128 written bytes yields a new 128-byte copy, while equal lengths return the
        // array itself.
        if (!encryptRequired) {
            byte[] result;

            if(bodyLength == wrappedKey.length)
                result = wrappedKey;
            else {
                result = new byte[bodyLength]; 
                System.arraycopy(wrappedKey, 0, result, 0, bodyLength);
            }

            return result;
        } else {
            // Combines the whole parameter encoding with the first bodyLength bytes of wrappedKey.
            return Pkcs8Builder.build(wrappedBody, 0, wrappedBodyLength,
                                 wrappedKey, 0, bodyLength);
        }
    }

    public abstract BigNumber decryptPayload(
            byte[] key, int offset, int length,
            boolean includesSimpleWrapKey,
            String algorithmName, ImplementationType blockAlgorithm)
            throws ProviderException2, CryptoException3, KeyFormatException,
                   BadPaddingException2, CryptoException2;

    /**
     * Requires STATE_ENCRYPT_INIT. A null blockAlgorithm defaults to this engine's algorithm id.
     * With includesSimpleWrapKey, offset and length are replaced by those of the content found by
     * Pkcs8Builder.parse.
     */
    BigNumber unwrapInternal(
            byte[] wrappedKey, int offset, int length,
            boolean includesSimpleWrapKey,
            String algorithmName, ImplementationType blockAlgorithm,
            CipherBlockOps ebOps)
            throws ProviderException2, CryptoException3, KeyFormatException,
                   BadPaddingException2, CryptoException2 {
        // Unwrapping is allowed only in STATE_ENCRYPT_INIT, which clearState establishes.
        if (state != AbstractCipherSpi2.STATE_ENCRYPT_INIT)
            throw new ProviderException2(
                "Cannot unwrap key, object needs new initialization.");

        if (blockAlgorithm == null)
            blockAlgorithm = getAlgorithmId();

        // Pkcs8Builder.parse returns the offset and length of the inner content, which replace the
        // caller's values for all later steps.
        if (includesSimpleWrapKey) {
            int [] offsetAndLength = Pkcs8Builder.parse(wrappedKey, offset);
            offset = offsetAndLength[0];
            length = offsetAndLength[1];
        }

        if (getCoreEngine().wrapsDirectly(includesSimpleWrapKey)) {
            // The state is set before the core call, so it stays STATE_DONE even if unwrapKey
            // throws.
            state = AbstractCipherSpi2.STATE_DONE;

            return getCoreEngine().unwrapKey(wrappedKey, offset, length,
                                                          includesSimpleWrapKey,
                                                          ebOps,
                                                          blockAlgorithm);
        }

        BigNumber key;
        byte[] inputData = null;
        try {
            // processedOutput sums the bytes written by processBytes and decryptFinal.
            inputData = new byte[getOutputSize(length)];
            int processedLast4;
            int processedOutput = processBytes(wrappedKey, offset, length,
                                               inputData, 0);
            processedLast4 =  decryptFinal(inputData, processedOutput);
            processedOutput += processedLast4;

            // With a simple wrap key the whole buffer is parsed from offset 0. Otherwise a fresh
            // key from Mode receives only the processedOutput bytes.
            if (includesSimpleWrapKey) {
                key = DataFactory.parseKey(inputData, 0, blockAlgorithm, getCoreEngine().getContext());
            } else {
                key = Mode.getInstance(algorithmName, blockAlgorithm)
                        .create(getCoreEngine().getContext());
                key.appendBytes(inputData, 0, processedOutput);
            }
        } finally {
            // The decrypted bytes are wiped whether key creation succeeds or throws.
            ArrayWiper.wipe(inputData);
        }

        return key;
    }

    abstract void initCore(TokenStore key, AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3;

    public void initWithSpec(PublicKeyParams params, AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3 {
        throw new ProviderException2(AbstractCipherSpi2.MSG_API_UNSUPPORTED);
    }

    public void initWithKey(CipherMarker key, AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3 {
        // The mode is set before initCore so the core initializer sees decrypt mode.
        mode = AbstractCipherSpi2.MODE_DECRYPT;

        initCore(key, operationSequence);
    }

    public void clearState()
        throws ProviderException2 {
        // Wrap states are rejected. Any decrypt or done state rewinds to STATE_ENCRYPT_INIT, and
        // STATE_NEW fails as not initialized.
        switch (state) {
        case STATE_WRAP_READY:
        case STATE_WRAP_START:
        case STATE_WRAP_PROCESS:
            throw new ProviderException2(AbstractCipherSpi2.MSG_INITIALIZED_ENCRYPT);

        case STATE_ENCRYPT_INIT:
        case STATE_DECRYPT_INIT:
        case STATE_DONE:
            // Ready to start a new stream.
            bufferOffset = 0;
            state = AbstractCipherSpi2.STATE_ENCRYPT_INIT;
            break;

        default:
            throw new ProviderException2(AbstractCipherSpi2.MSG_NOT_INITIALIZED);
        }
    }

    public abstract int processBytes(byte[] inBuf, int inOffset, int inLength, byte[] outBuf, int outOffset)
        throws ProviderException2, BadPaddingException2;

    public abstract byte[] finishBytes()
                throws ProviderException2, BadPaddingException2, CryptoException2;

    public abstract int decryptFinal(byte[] outBuf, int outOffset)
        throws ProviderException2, BadPaddingException2, CryptoException2;

    abstract void initCoreWithParams(TokenStore key, ValueBuffer random,
                                             AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3;

    public void initWithSpecAndRandom(PublicKeyParams params, ValueBuffer random,
                                       AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3 {
        // The mode is set before initCoreWithParams so it sees encrypt mode.
        mode = AbstractCipherSpi2.MODE_ENCRYPT;

        initCoreWithParams(params, random, operationSequence);
    }

    public void initWithKeyAndRandom(CipherMarker key, ValueBuffer random,
                                     AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3 {
        throw new ProviderException2(AbstractCipherSpi2.MSG_API_UNSUPPORTED);
    }

    public void reset8()
        throws ProviderException2 {
        // The mirror of clearState: decrypt and done states are rejected, and any wrap state
        // rewinds to STATE_WRAP_READY.
        switch (state) {
        case STATE_ENCRYPT_INIT:
        case STATE_DECRYPT_INIT:
        case STATE_DONE:
            throw new ProviderException2(AbstractCipherSpi2.MSG_INITIALIZED_DECRYPT);

        case STATE_WRAP_READY:
        case STATE_WRAP_START:
        case STATE_WRAP_PROCESS:
            // Ready to start a new stream.
            bufferOffset = 0;
            state = AbstractCipherSpi2.STATE_WRAP_READY;
            break;

        default:
            throw new ProviderException2(AbstractCipherSpi2.MSG_NOT_INITIALIZED);
        }
    }

    public abstract byte[] processBytes(byte[] inBytes, int inOffset, int inLength)
            throws ProviderException2, BadPaddingException2;

    public abstract int processInto(byte[] inBuf, int inOffset, int inLength,
                                    byte[] outBuf, int outOffset)
            throws ProviderException2, BadPaddingException2;

    public abstract byte[] finish()
                throws ProviderException2, BadPaddingException2, CryptoException2;

    public abstract int finishDecrypt(byte[] outBuf, int outOffset)
        throws ProviderException2, BadPaddingException2, CryptoException2;

    /**
     * Make a deep copy of this object.
     * @return A deep copy of this object.
     */
    public Object clone() {
        AbstractCipherSpi2 copiedPSpi;

        try {
            // super.clone copies every field, including state, mode and bufferOffset; only the
            // buffer is replaced below.
            copiedPSpi = (AbstractCipherSpi2)super.clone();
        } catch (final CloneNotSupportedException cse) {
            throw new DataException(
                "Object.clone() unexpectedly threw CloneNotSupportedException.", cse);
        }

        // super.clone alone would share the array, so the buffer is replaced through
        // IntArrays.cloneOf.
        copiedPSpi.buffer = IntArrays.cloneOf(buffer);

        return copiedPSpi;
    }

    public void reset() {
        initialized = false;
        // Only the buffer contents, initialized and state are reset; mode and bufferOffset keep
        // their values.
        ArrayWiper.wipe(buffer);
        state = AbstractCipherSpi2.STATE_NEW;
    }
}
