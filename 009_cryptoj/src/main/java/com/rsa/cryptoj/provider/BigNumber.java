package com.rsa.cryptoj.provider;

/**
 * Key or number material. It is also SecretData, which MacSpiAdapter wipes after use.
 */
public interface BigNumber extends IntArrayProcessor, SecretData, Copyable, AlgorithmComponent {
    /**
     * These are the values to pass to hasFlag.
     */
    int FLAG_DEFAULT = 0;
    int FLAG_ALTERNATE = 1;

    void process(int[] words) throws SecurityParamException;

    byte[] toBytes() throws CryptoException3;

    void setBytes(byte[] data, int offset, int length) throws SecurityParamException;

    void setChars(char[] chars, int offset, int length) throws SecurityParamException;

    char[] toChars() throws CryptoException3;

    void setFromString(String value, byte[] data, int offset, int length) throws CryptoException3, KeyFormatException;

    /**
     * Adds to the existing value. MacSpiAdapter loads raw key bytes this way into a fresh
     * instance.
     */
    void appendBytes(byte[] data, int offset, int length) throws CryptoException3;

    /** Sets the key from its one encoding (data.length must be 1). */
    void setKeyEncodedDefault(byte[][] data) throws CryptoException3;

    byte[] encodeString(String value) throws KeyFormatException;

    /** The name of the key's format: its encoded (BER) form's or the clear one's. */
    String getEncodedName(boolean encoded);

    /** The key in the named format, as one part (AbstractKeyWrapper wraps it). */
    byte[][] getEncodings(String format) throws KeyFormatException;

    byte[] getBytes();

    byte[] getEncodedBytes() throws KeyFormatException;

    boolean hasFlag(int flag);

    /**
     * Fills the value from the given words using the supplied random source.
     */
    void setWordsRandom(int[] words, ValueBuffer random) throws SecurityParamException, ProviderException2;

    void clearValue() throws ProviderException2;

    void reverseWords() throws SecurityParamException;

    int getLength();

    int getWordAt(int index);

    CipherEngine7 getRepresentation();

    void setRepresentation(CipherEngine7 representation);

    void setSink(PbeEngine2 sink);

    PbeEngine2 getSink();

    boolean equalsBytes(byte[] data);

    boolean isNegative();

    void setLength(int length);

    int getBitLength();

    /** The algorithm the key is for (HmacEngine accepts only CipherAlgorithm.HMAC keys). */
    AlgorithmBase getKeyType();
}
