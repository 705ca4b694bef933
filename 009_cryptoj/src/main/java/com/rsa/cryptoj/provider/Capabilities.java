/*
 * Declares the operations of an asymmetric engine component on top of six mixed-in interfaces. It
 * covers IV and padding setup, key setup for each direction, one-shot block processing and
 * verification, and streaming sign and verify updates. Callers key it in one of two ways.
 * initDecrypt takes a CipherMarker, the raw private-key form that KeyParser builds. initEncrypt
 * takes a PublicKeyParams, the raw public-key form. Both also receive the engine, transform,
 * parameter buffer and hash states.
 */
package com.rsa.cryptoj.provider;

public interface Capabilities extends IntArrayProcessor, Copyable, KeyConsumer, Resettable, KeyHolder, EngineComponent {
    public static final int OPTION_A = 1;
    public static final int OPTION_B = 2;
    public static final int OPTION_C = 3;

    void setIv(byte[] iv, int offset) throws KeyFormatException, SecurityParamException;

    void process(int[] state) throws SecurityParamException;

    int[] getSizes();

    byte[] wrapKey(CipherEngine7 engine, BlockTransform3 transform, String name, boolean flag) throws KeyFormatException;

    PadScheme2 getPadScheme();

    boolean isPadded();

    int getBlockSize();

    int getKeySize();

    int getOutputSize();

    boolean supportsKey(CipherEngine7 engine);

    boolean supportsParams(BlockTransform3 transform);

    boolean isReady();

    void setPaddingMode(int index);

    int getPaddingMode();

    void initDecrypt(CipherMarker key, CipherEngine7 engine, BlockTransform3 transform, ValueBuffer params, AlgorithmState[] hashStates) throws CryptoException3;

    void finishDecrypt() throws ProviderException2;

    void signUpdate(byte[] input, int offset, int length) throws ProviderException2, BadPaddingException2;

    /**
     * processBlock writes its result into output at offset1 and returns an int count, using the
     * engine and transform passed in rather than state from an init call.
     */
    int processBlock(byte[] input, int offset2, int len1, CipherEngine7 engine, BlockTransform3 transform, byte[] output, int offset1);

    void initEncrypt(PublicKeyParams key, CipherEngine7 engine, BlockTransform3 transform, ValueBuffer params, AlgorithmState[] hashStates) throws CryptoException3;

    void finishEncrypt() throws ProviderException2;

    void verifyUpdate(byte[] input, int offset, int length) throws ProviderException2, BadPaddingException2;

    /**
     * verifyBlock checks len1 bytes of input against len2 bytes of signature starting at offset1,
     * and reports the outcome as a boolean rather than by exception.
     */
    boolean verifyBlock(byte[] input, int offset2, int len1, CipherEngine7 engine, BlockTransform3 transform, byte[] signature, int offset1, int len2);

    void setPadding(ECParamSet params) throws SecurityParamException;

    ImplementationType getType();
}
