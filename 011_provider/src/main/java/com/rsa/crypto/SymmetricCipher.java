package com.rsa.crypto;

/**
 * A crypto module's symmetric cipher for one transformation, such as "AES/CBC/PKCS5Pad".
 */
public interface SymmetricCipher {

    int ENCRYPT = 1;
    int DECRYPT = 2;

    void init(int direction, SecretKey key, AlgInputParams params, SecureRandom random);

    int update(byte[] input, int offset, int length, byte[] output, int outputOffset);

    int doFinal(byte[] input, int offset, int length, byte[] output, int outputOffset);

    int getOutputSize(int inputLength);

    /** The parameters the cipher runs with, an IV generated at init among them. */
    AlgInputParams getAlgorithmParams();

    void reset();

    void clearSensitiveData();
}
