/*
 * Declares the operations of a cipher engine that can be copied, reset and serialized. A caller
 * sets up with encryptInit or decryptInit, passing a BigNumber key and a ValueBuffer random
 * source, feeds data block by block, and closes with the final and finish calls. Most processing
 * steps come in two forms: one returns a new array, the other writes into a caller's array at an
 * offset and returns an int. Further methods import and export keys and report supported sizes,
 * modes and names.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface CipherEngine3 extends Copyable, Resettable, Serializable {
    void reset();

    byte[] doFinal() throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2;

    int doFinalInto(byte[] output, int outputOffset) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2;

    /**
     * Takes the same BigNumber key type that getKey returns and importKey produces, so an imported
     * key can be passed straight in.
     */
    void encryptInit(BigNumber key, ValueBuffer random) throws ProviderException2, CryptoException3, CryptoException;

    void finish() throws ProviderException2, CryptoException;

    byte[] encryptBlock(byte[] data, int offset, int length) throws ProviderException2, CryptoException;

    int encryptBlockInto(byte[] data, int offset, int length, byte[] output, int outputOffset) throws ProviderException2, CryptoException;

    byte[] getInitialVector() throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2;

    int decryptInto(byte[] output, int outputOffset) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2;

    void decryptInit(BigNumber key, ValueBuffer random) throws ProviderException2, CryptoException3, CryptoException;

    void abortOperation() throws ProviderException2, CryptoException;

    byte[] decryptBlock(byte[] data, int offset, int length) throws ProviderException2, CryptoException;

    int decryptBlockInto(byte[] data, int offset, int length, byte[] output, int outputOffset)
            throws ProviderException2, CryptoException;

    /**
     * Supplies a random source apart from the one given to the init methods.
     */
    void setRandom(ValueBuffer random) throws CryptoException, ProviderException2;

    void setParameters(ValueBuffer parameters) throws ProviderException2;

    int[] getKeySizes();

    /** The algorithm of the keys the engine takes (the SPIs name it getKeyType, getKeyAlgorithm, getImplementationType). */
    CipherAlgorithm getKeyType();

    BigNumber getKey();

    int getBlockSize();

    byte[] exportKey() throws KeyFormatException;

    ImplementationType getMode();

    ImplementationType[] getModes();

    String getAlgorithmName();

    String getTransformation();

    int[] getKeyLengths();

    byte[] getIvBytes();

    int getBlockOffset(int index);

    int[] getIvSizes();

    int[] getTagSizes();

    byte[] getState();

    /**
     * Can throw key-format and parameter exceptions besides CryptoException, unlike updateBuffer,
     * which declares only CryptoException.
     */
    void updateAad(byte[] data, int offset, int length)
            throws KeyFormatException, SecurityParamException, CryptoException;

    /**
     * setKeySizes and setIvSizes take lists of the kind getKeySizes and getIvSizes report, and may
     * reject a list with SecurityParamException.
     */
    void setKeySizes(int[] sizes) throws SecurityParamException;

    void updateBuffer(byte[] data, int offset, int length) throws CryptoException;

    void setIvSizes(int[] sizes) throws SecurityParamException;

    void appendBuffer(byte[] data, int offset, int length);

    /**
     * Imports and exports pair by key type: importWrappableKey with exportWrappableKey for
     * CipherMarker, importService with exportPlaintext for PublicKeyParams, and importKey with
     * exportKeyObject for BigNumber.
     */
    CipherMarker importWrappableKey(byte[] data, int offset, int length, boolean flag, ImplementationType type)
            throws ProviderException2, CryptoException2, BadPaddingException2, CryptoException, KeyFormatException,
            SecurityParamException, CryptoException3;

    PublicKeyParams importService(byte[] data, int offset, int length, boolean flag, ImplementationType type)
            throws ProviderException2, CryptoException2, BadPaddingException2, CryptoException, KeyFormatException,
            SecurityParamException;

    /**
     * Unlike the other two imports, this one also takes an algorithm name for the returned key.
     */
    BigNumber importKey(byte[] data, int offset, int length, boolean flag, String algorithm, ImplementationType type)
            throws ProviderException2, CryptoException2, BadPaddingException2, CryptoException, KeyFormatException,
            SecurityParamException, CryptoException3;

    byte[] exportWrappableKey(CipherMarker key, boolean flag, String algorithm)
            throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException,
            CryptoException3;

    byte[] exportPlaintext(PublicKeyParams key, boolean flag)
            throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException;

    byte[] exportKeyObject(BigNumber key, boolean flag)
            throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException;

    String getName();

    String getDescription();

    String getVersion();
}
