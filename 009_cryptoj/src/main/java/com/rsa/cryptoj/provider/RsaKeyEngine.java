/*
 * Declares the contract for an engine that combines int-array processing, copying, resetting and
 * key holding. It adds key import and export, a check of whether a key type is supported, and an
 * initialize, update and doFinal processing cycle with a separate finish step. getParams reports
 * an ImplementationType.
 */
package com.rsa.cryptoj.provider;

public interface RsaKeyEngine extends
    IntArrayProcessor,
    Copyable,
    Resettable,
    KeyHolder {

    void process(int[] data) throws SecurityParamException;

    byte[] exportKey(CipherEngine7 algorithm)
        throws KeyFormatException;

    void importKey(
            byte[] key,
            int keyLength
    ) throws KeyFormatException, SecurityParamException;

    int getBlockSize();

    boolean supportsKey(CipherEngine7 algorithm);

    void initialize(
            CipherEngine7 engine,
            BigNumber key,
            ValueBuffer buffer
    ) throws ProviderException2, CryptoException3;

    void finish() throws ProviderException2;

    void update(byte[] in, int inOffset, int inLength)
            throws ProviderException2;

    int doFinal(
            byte[] out,
            int outOffset
    ) throws ProviderException2;

    public ImplementationType getParams();

}
