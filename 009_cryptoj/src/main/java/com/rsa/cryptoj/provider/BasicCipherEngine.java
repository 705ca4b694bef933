package com.rsa.cryptoj.provider;

/**
 * A block cipher: a core (BlockCipherCore), a mode (BlockCipherEngine) and a padding (SecureRandomSource),
 * made by CipherEngineFactory.createCipher and driven by the cipher SPIs. The mode works on whole
 * blocks, which this engine gathers, holding back the last block on decryption for the padding to read; a pending
 * mode (CFB, OFB, CTR, GCM) without padding takes any length as it comes. As every caller uses CipherEngine3, its
 * members named encrypt... (encryptInit, encryptBlock(Into), doFinal(Into), finish) decrypt and
 * those named decrypt... (decryptInit, decryptBlock(Into), getInitialVector, decryptInto,
 * abortOperation) encrypt.
 */
class BasicCipherEngine implements CipherEngine3 {
    private static final String NOT_SUPPORTED = "Not supported.";

    BlockCipherCore core;
    BlockCipherEngine mode;
    private SecureRandomSource padding;
    private BigNumber key;
    private ValueBuffer random;
    private byte[] buffer;
    private int buffered;

    BasicCipherEngine(BlockCipherCore core, BlockCipherEngine mode, SecureRandomSource padding) {
        this.core = core;
        this.mode = mode;
        this.padding = padding;
        buffer = new byte[core.getBlockSize()];
    }

    public CipherAlgorithm getKeyType() {
        return CipherAlgorithm.byName(core.getAlgorithm().getName());
    }

    /** Makes a random IV of the length the mode asks for this core. */
    public void setParameters(ValueBuffer random) {
        int length = mode.getOutputSize(core.getBlockSize());
        if (length > 0) {
            byte[] iv = new byte[length];
            random.writeBytes(iv);
            mode.signUpdate(iv, 0, length);
        }
    }

    /** Sets the IV (the mode's parameters). */
    public void updateBuffer(byte[] iv, int offset, int length) {
        mode.signUpdate(iv, offset, length);
    }

    public byte[] getIvBytes() {
        return mode.getState();
    }

    public void setRandom(ValueBuffer random) {
        this.random = random;
    }

    /** Algorithm parameters of the core (RC2's effective key bits, …). */
    public void setKeySizes(int[] params) {
        core.process(params);
    }

    /** Algorithm parameters of the mode. */
    public void setIvSizes(int[] params) {
        mode.process(params);
    }

    public void decryptInit(BigNumber key, ValueBuffer random) {
        buffer = new byte[core.getBlockSize()];
        this.key = key;
        this.random = random;
        mode.initEncrypt(core, key);
        buffered = 0;
    }

    public void encryptInit(BigNumber key, ValueBuffer random) {
        buffer = new byte[core.getBlockSize()];
        this.key = key;
        this.random = random;
        mode.initDecrypt(core, key);
        buffered = 0;
    }

    public int decryptBlockInto(byte[] in, int offset, int length, byte[] out, int outOffset) {
        return process(in, offset, length, out, outOffset, true);
    }

    public int encryptBlockInto(byte[] in, int offset, int length, byte[] out, int outOffset) {
        return process(in, offset, length, out, outOffset, false);
    }

    private int process(byte[] in, int offset, int length, byte[] out, int outOffset, boolean encrypt) {
        if (streaming()) {
            return encrypt ? mode.processBlock(core, in, offset, out, outOffset, length)
                    : mode.verifyBlock(core, in, offset, out, outOffset, length);
        }
        int blockSize = buffer.length;
        int total = buffered + length;
        int ready = total - total % blockSize;
        if (!encrypt && ready == total && ready > 0 && !(padding instanceof NoPadding)) {
            ready -= blockSize;
        }
        byte[] data = new byte[total];
        System.arraycopy(buffer, 0, data, 0, buffered);
        System.arraycopy(in == null ? new byte[0] : in, offset, data, buffered, length);
        try {
            int done = ready == 0 ? 0 : encrypt ? mode.processBlock(core, data, 0, out, outOffset, ready)
                    : mode.verifyBlock(core, data, 0, out, outOffset, ready);
            buffered = total - ready;
            System.arraycopy(data, ready, buffer, 0, buffered);
            return done;
        } finally {
            ArrayWiper.wipe(data);
        }
    }

    private boolean streaming() {
        return mode.isPadded() && padding instanceof NoPadding;
    }

    /** Encryption's final step: pads the last block and adds what the mode adds (GCM's tag). */
    public int decryptInto(byte[] out, int outOffset) {
        int done = 0;
        if (!streaming()) {
            int blockSize = buffer.length;
            byte[] last = new byte[blockSize];
            System.arraycopy(buffer, 0, last, 0, buffered);
            int length = buffered + padding.padFinal(last, 0, buffered, blockSize, null, random);
            buffered = 0;
            if (length > 0) {
                done = mode.processBlock(core, last, 0, out, outOffset, length);
            }
            ArrayWiper.wipe(last);
        }
        return done + mode.getOutputSize(core, out, outOffset + done);
    }

    /** Decryption's final step: the held-back block without its padding, or the mode's check (GCM's tag). */
    public int doFinalInto(byte[] out, int outOffset) {
        if (streaming()) {
            return mode.getOutputLength(core) + mode.getKeyLength();
        }
        if (buffered == 0 && padding instanceof NoPadding) {
            return 0;
        }
        if (buffered != buffer.length) {
            buffered = 0;
            throw new BadPaddingException2("The input length is not a multiple of the block size.");
        }
        byte[] last = new byte[buffered];
        try {
            mode.verifyBlock(core, buffer, 0, last, 0, buffered);
            buffered = 0;
            int length = padding.getPadLength(last, 0, last.length, null);
            System.arraycopy(last, 0, out, outOffset, length);
            return length;
        } finally {
            ArrayWiper.wipe(last);
        }
    }

    /** Ready for the next decryption with the same key and IV. */
    public void finish() {
        restart();
    }

    /** Ready for the next encryption with the same key and IV. */
    public void abortOperation() {
        restart();
    }

    private void restart() {
        buffered = 0;
        mode.finishEncrypt();
    }

    public byte[] decryptBlock(byte[] in, int offset, int length) {
        byte[] out = new byte[getBlockOffset(length)];
        return trim(out, decryptBlockInto(in, offset, length, out, 0));
    }

    public byte[] encryptBlock(byte[] in, int offset, int length) {
        byte[] out = new byte[getBlockOffset(length)];
        return trim(out, encryptBlockInto(in, offset, length, out, 0));
    }

    public byte[] getInitialVector() {
        byte[] out = new byte[getBlockOffset(0)];
        return trim(out, decryptInto(out, 0));
    }

    public byte[] doFinal() {
        byte[] out = new byte[getBlockOffset(0)];
        return trim(out, doFinalInto(out, 0));
    }

    private static byte[] trim(byte[] out, int length) {
        if (length == out.length) {
            return out;
        }
        byte[] result = new byte[length];
        System.arraycopy(out, 0, result, 0, length);
        ArrayWiper.wipe(out);
        return result;
    }

    /** The most output an input of the given length can give, final step included. */
    public int getBlockOffset(int length) {
        return buffered + length + buffer.length + Math.max(mode.getOutputLength(), 0);
    }

    public int getBlockSize() {
        return core.getBlockSize();
    }

    public BigNumber getKey() {
        return key;
    }

    public String getAlgorithmName() {
        return core.getName();
    }

    public String getTransformation() {
        return core.getName() + "/" + mode.getAlgorithmId().getName() + "/" + padding.getName();
    }

    public String getName() {
        return getTransformation();
    }

    public String getDescription() {
        return getTransformation();
    }

    public String getVersion() {
        return VersionInfo.getVersion();
    }

    public ImplementationType getMode() {
        return ImplementationType.JAVA;
    }

    public ImplementationType[] getModes() {
        return new ImplementationType[] { ImplementationType.JAVA };
    }

    public int[] getKeySizes() {
        return core.getParameters();
    }

    public int[] getKeyLengths() {
        return new int[0];
    }

    public int[] getIvSizes() {
        return new int[0];
    }

    public int[] getTagSizes() {
        return new int[0];
    }

    public byte[] getState() {
        return null;
    }

    /** The library's GCM takes its authenticated data at the head of the input (GCMParameterSpec's length). */
    public void updateAad(byte[] data, int offset, int length) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public void appendBuffer(byte[] data, int offset, int length) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public byte[] exportKey() {
        throw new KeyFormatException(NOT_SUPPORTED);
    }

    public CipherMarker importWrappableKey(byte[] data, int offset, int length, boolean ber, ImplementationType type) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public PublicKeyParams importService(byte[] data, int offset, int length, boolean ber, ImplementationType type) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public BigNumber importKey(byte[] data, int offset, int length, boolean ber, String algorithm, ImplementationType type) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public byte[] exportWrappableKey(CipherMarker key, boolean ber, String format) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public byte[] exportPlaintext(PublicKeyParams key, boolean ber) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public byte[] exportKeyObject(BigNumber key, boolean ber) {
        throw new ProviderException2(NOT_SUPPORTED);
    }

    public void reset() {
        ArrayWiper.wipe(buffer);
        buffered = 0;
        key = null;
        ArrayWiper.wipe(core);
        mode.reset();
    }

    public Object clone() {
        try {
            BasicCipherEngine copy = (BasicCipherEngine) super.clone();
            copy.core = (BlockCipherCore) core.clone();
            copy.mode = (BlockCipherEngine) mode.clone();
            copy.padding = (SecureRandomSource) padding.clone();
            copy.buffer = (byte[]) buffer.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
