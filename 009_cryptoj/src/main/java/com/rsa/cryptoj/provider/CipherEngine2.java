/*
 * Contract for a copyable, resettable, serializable cipher engine with separate encrypt and
 * decrypt calls. Each block call takes an input range and an output array with offset and returns
 * an int, and the finish calls write only to output. Only the decrypt-side calls may report
 * BadPaddingException2, while release and reset6 take no arguments.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface CipherEngine2 extends Copyable, Resettable, Serializable {
    String getName();

    int[] getKeySizes();

    int getOutputLength( int inputLength );

    void reset6();

    int encryptBlock( byte[] input, int inputOffset, int inputLength,
        byte[] output, int outputOffset ) throws ProviderException2;

    int finishEncrypt( byte[] output, int outputOffset )
        throws ProviderException2;

    void release();

    int decryptBlock( byte[] input, int inputOffset, int inputLength,
        byte[] output, int outputOffset )
        throws ProviderException2, BadPaddingException2;

    int finishDecrypt( byte[] output, int outputOffset )
        throws ProviderException2, BadPaddingException2;

    ImplementationType getAlgorithmType();
}
