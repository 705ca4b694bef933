/*
 * Declares the calls an asymmetric cipher object answers: an init, then processing and final calls
 * in an encryption set and a decryption set, each with a form that returns a new array and a form
 * that writes into a caller's buffer at an offset, then a closing reset call.
 */
package com.rsa.cryptoj.provider;

/**
 * The asymmetric cipher object j.AsymmetricCipherSpi (JsafeCipherSpi) drives (AbstractCipherSpi2 implements it).
 * Encryption (a public key): processBytes/processInto, then finish/finishDecrypt, then reset8 for
 * the next message. Decryption (a private key): processUpdate/processBytes into a buffer, then
 * finishBytes/decryptFinal, then clearState.
 */
public interface CipherEngine9 extends Resettable {

    int getBlockSize();

    int getOutputSize(int dataLen);

    /**
     * The four init methods differ only in taking a CipherMarker or a PublicKeyParams and in
     * taking a ValueBuffer random or not; each takes the operation sequence.
     */
    void initWithKey(CipherMarker key, AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3;

    void initWithSpecAndRandom(PublicKeyParams params, ValueBuffer random, AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3;

    void initWithSpec(PublicKeyParams params, AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3;

    void initWithKeyAndRandom(CipherMarker key, ValueBuffer random, AlgorithmState[] operationSequence)
        throws ProviderException2, CryptoException3;

    /**
     * Returns output as a new array; processInto writes the same output into outBuf at outOffset
     * and returns its count.
     */
    byte[] processBytes(byte[] inBytes, int inOffset, int inLength)
        throws ProviderException2, BadPaddingException2;

    int processInto(byte[] inBuf, int inOffset, int inLength, byte[] outBuf, int outOffset)
        throws ProviderException2, BadPaddingException2;

    byte[] finish() throws ProviderException2, BadPaddingException2, CryptoException2;

    int finishDecrypt(byte[] outBuf, int outOffset) throws ProviderException2, BadPaddingException2, CryptoException2;

    void reset8() throws ProviderException2;

    byte[] processUpdate(byte[] inBytes, int inOffset, int inLength)
        throws ProviderException2, BadPaddingException2;

    /**
     * Shares its name with the three-argument processBytes, but belongs to the decryption set and
     * writes into outBuf.
     */
    int processBytes(byte[] inBuf, int inOffset, int inLength, byte[] outBuf, int outOffset)
        throws ProviderException2, BadPaddingException2;

    byte[] finishBytes() throws ProviderException2, BadPaddingException2, CryptoException2;

    int decryptFinal(byte[] outBuf, int outOffset) throws ProviderException2, BadPaddingException2, CryptoException2;

    void clearState() throws ProviderException2;
}
