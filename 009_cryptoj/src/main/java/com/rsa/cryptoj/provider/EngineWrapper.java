/*
 * Adapts a KeyedCipher to CipherEngine3 by passing data calls straight to the cipher and answering
 * block, parameter and key-format calls with fixed values or exceptions. The wrapper holds the
 * cipher and the key from the last init. reset drops that key and wipes the cipher. clone copies
 * the cipher as well, so a copy keeps its own stream position.
 */
package com.rsa.cryptoj.provider;

/**
 * A stream cipher (KeyedCipher, the library's Rc4Cipher) as a CipherEngine3, made by
 * CipherEngineFactory.createKeyCipher (its caller is StreamCipher). CipherEngine3's members named
 * encrypt... decrypt, those named decrypt... encrypt, as in BasicCipherEngine. Nothing is held
 * back, so the final steps give what the cipher flushes.
 */
final class EngineWrapper implements CipherEngine3 {
    private static final String NOT_SUPPORTED = "Not supported.";

    /**
     * Not final, because clone puts a copy of the cipher here.
     */
    private KeyedCipher cipher;
    /**
     * The key from the last init; getKey returns it and reset clears it.
     */
    private BigNumber key;

    EngineWrapper(KeyedCipher cipher) {
        this.cipher = cipher;
    }

    public CipherAlgorithm getKeyType() {
        return CipherAlgorithm.byName(cipher.getName());
    }

    public void decryptInit(BigNumber key, ValueBuffer random) {
        this.key = key;
        cipher.setKey(key);
    }

    /**
     * Unlike decryptInit, this hands the key to validateKey rather than setKey; both init methods
     * store it for getKey.
     */
    public void encryptInit(BigNumber key, ValueBuffer random) {
        this.key = key;
        cipher.validateKey(key);
    }

    public int decryptBlockInto(byte[] in, int offset, int length, byte[] out, int outOffset) {
        return cipher.processBlock(in, offset, length, out, outOffset);
    }

    public int encryptBlockInto(byte[] in, int offset, int length, byte[] out, int outOffset) {
        return cipher.processFinal(in, offset, length, out, outOffset);
    }

    public int decryptInto(byte[] out, int outOffset) {
        return cipher.getBlock(out, outOffset);
    }

    public int doFinalInto(byte[] out, int outOffset) {
        return cipher.getFinalBlock(out, outOffset);
    }

    /**
     * The output buffer is sized to the input length, and trim then cuts it to the count the block
     * call returns.
     */
    public byte[] decryptBlock(byte[] in, int offset, int length) {
        byte[] out = new byte[length];
        return trim(out, decryptBlockInto(in, offset, length, out, 0));
    }

    public byte[] encryptBlock(byte[] in, int offset, int length) {
        byte[] out = new byte[length];
        return trim(out, encryptBlockInto(in, offset, length, out, 0));
    }

    /**
     * The buffer has zero length, so any count above zero makes trim's copy fail, and a count of
     * zero returns the empty buffer itself.
     */
    public byte[] getInitialVector() {
        return trim(new byte[0], decryptInto(new byte[0], 0));
    }

    public byte[] doFinal() {
        return trim(new byte[0], doFinalInto(new byte[0], 0));
    }

    /**
     * Returns out itself when the count equals its length, e.g. 16 of 16; a count of 10 copies the
     * first 10 bytes into a new array.
     */
    private static byte[] trim(byte[] out, int length) {
        if (length == out.length) {
            return out;
        }
        byte[] result = new byte[length];
        System.arraycopy(out, 0, result, 0, length);
        return result;
    }

    public void finish() {
    }

    public void abortOperation() {
    }

    /**
     * There is no block alignment, so any length comes back unchanged; getBlockSize reports 0 to
     * match.
     */
    public int getBlockOffset(int length) {
        return length;
    }

    public int getBlockSize() {
        return 0;
    }

    public void setParameters(ValueBuffer random) {
    }

    public void updateBuffer(byte[] iv, int offset, int length) {
        cipher.update(iv, offset, length);
    }

    public byte[] getIvBytes() {
        return cipher.doFinal();
    }

    public void setRandom(ValueBuffer random) {
    }

    /**
     * Key size parameters go to the cipher's own process call, while setIvSizes below throws on
     * every call, even for an empty array.
     */
    public void setKeySizes(int[] params) {
        cipher.process(params);
    }

    public void setIvSizes(int[] params) {
        throw new SecurityParamException("Expected no algorithm parameters.");
    }

    public BigNumber getKey() {
        return key;
    }

    public String getAlgorithmName() {
        return cipher.getName();
    }

    public String getTransformation() {
        return cipher.getName();
    }

    public String getName() {
        return cipher.getName();
    }

    public String getDescription() {
        return cipher.getName();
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
        return cipher.getParameters();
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

    /**
     * The AAD, buffer-append and key import/export calls all throw; exportKey throws
     * KeyFormatException and the rest throw ProviderException2.
     */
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

    /**
     * Drops the key reference and wipes the cipher in place; the same cipher object stays in the
     * wrapper.
     */
    public void reset() {
        key = null;
        ArrayWiper.wipe(cipher);
    }

    /**
     * super.clone copies the fields shallowly, so the cipher is cloned separately to keep the two
     * stream positions apart; the key reference is shared.
     */
    public Object clone() {
        try {
            EngineWrapper copy = (EngineWrapper) super.clone();
            copy.cipher = (KeyedCipher) cipher.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // The checked exception is rethrown unchecked as DataException, so clone declares no
            // checked exception.
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
