/*
 * Declares an engine's full contract: descriptive getters (name, algorithm, mode, padding, format,
 * description, sizes), key and IV setup, and initialization keyed by a CipherMarker or
 * PublicKeyParams. Its data methods take input as an array with an offset and length, and either
 * return bytes or write into a caller's array. Because it extends Serializable, each implementing
 * class must keep its non-transient fields serializable for its instances to be written out.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Common operations of a cryptographic engine.
 */
public interface EngineState
        extends Copyable, Resettable, Serializable
{
    public void update(byte[] input, int offset, int length);

    public byte[] getOutput();

    public String getName();

    public byte[] getEncoded()
            throws KeyFormatException;

    public String getAlgorithm();

    public String getMode();

    public String getPadding();

    public String getFormat();

    public String getDescription();

    /**
     * getSizes and setSizes form a pair over an int array. setSizes may throw
     * SecurityParamException, while setKeySize declares no exception.
     */
    public int[] getSizes();

    public void setKeySize(int keySize);

    public int getBlockSize();

    public void setIv(byte[] iv, int offset)
            throws KeyFormatException, SecurityParamException;

    public void setSizes(int[] sizes)
            throws SecurityParamException;

    /**
     * Each of the two init paths, by key or by spec, has an AndRandom variant that also takes
     * ValueBuffer. All four take the AlgorithmState array.
     */
    public void initWithKey(CipherMarker key, AlgorithmState[] states)
            throws ProviderException2, CryptoException3;

    public void initWithSpec(PublicKeyParams params,
            AlgorithmState[] states)
            throws ProviderException2, CryptoException3;

    public BigNumber encryptPayload(byte[] input, int offset,
            int length, boolean encoded, String algorithm, ImplementationType type)
            throws ProviderException2, CryptoException3, KeyFormatException, CryptoException, CryptoException2;

    /**
     * encryptInto and processInto share one parameter shape: an input slice plus an output array
     * and start offset, returning an int.
     */
    public int encryptInto(byte[] input, int inputOffset, int length,
            byte[] output, int outputOffset)
            throws ProviderException2, CryptoException;

    /**
     * Same parameters and declared exceptions as finishDecrypt.
     */
    public int decryptFinal(byte[] output, int outputOffset)
            throws ProviderException2, CryptoException, CryptoException2;

    public int getKeyLength();

    public int getIvLength();

    public int getOutputLength();

    public int[] getKeySizes();

    public ImplementationType getAlgorithmId();

    public ImplementationType[] getAlgorithmIds();

    public int getOutputSize(int inputLength);

    public void initWithSpecAndRandom(PublicKeyParams params,
            ValueBuffer algorithmParams, AlgorithmState[] states)
            throws ProviderException2, CryptoException3;

    public void initWithKeyAndRandom(CipherMarker key,
            ValueBuffer algorithmParams, AlgorithmState[] states)
            throws ProviderException2, CryptoException3;

    public void reset8()
            throws ProviderException2;

    /**
     * Accepts the BigNumber type that encryptPayload returns, together with the same encoded flag.
     */
    public byte[] verifyPayload(BigNumber key, boolean encoded)
            throws ProviderException2, KeyFormatException, CryptoException, CryptoException2;

    /**
     * The streaming methods processBytes, processInto and processUpdate declare only
     * ProviderException2 and CryptoException. CryptoException2 is declared only by the finishing
     * methods, encryptPayload and verifyPayload.
     */
    public byte[] processBytes(byte[] input, int offset, int length)
            throws ProviderException2, CryptoException;

    public int processInto(byte[] input, int inputOffset, int length,
            byte[] output, int outputOffset)
            throws ProviderException2, CryptoException;

    public byte[] finish()
            throws ProviderException2, CryptoException, CryptoException2;

    public int finishDecrypt(byte[] output, int outputOffset)
            throws ProviderException2, CryptoException, CryptoException2;

    public void clearState()
            throws ProviderException2;

    public byte[] processUpdate(byte[] input, int offset, int length)
            throws ProviderException2, CryptoException;

    public byte[] finishBytes()
            throws ProviderException2, CryptoException, CryptoException2;
}
