/*
 * Declares a cipher engine contract that joins int-array processing, copying, reset and key
 * holding with byte-array encrypt and decrypt calls.
 */
package com.rsa.cryptoj.provider;

public interface CipherEngine5
    extends IntArrayProcessor, Copyable, Resettable, KeyHolder {

    void process(int[] values) throws SecurityParamException;

    int[] getParameters();

    int configure(int operation, boolean bitalign);

    void clearBuffers();

    int encryptUpdate(byte[] in, int inOffset, int inLength, byte[] out,
        int outOffset);

    int encryptBlock(byte[] in, int inOffset);

    void finish();

    /**
     * Only the decrypt calls declare BadPaddingException2.
     */
    int decryptUpdate(byte[] in, int inOffset, int inLength, byte[] out,
        int outOffset) throws BadPaddingException2;

    int decryptBlock(byte[] in, int inOffset) throws BadPaddingException2;

    ImplementationType getAlgorithm();
}
