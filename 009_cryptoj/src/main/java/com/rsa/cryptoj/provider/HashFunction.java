package com.rsa.cryptoj.provider;

/**
 * A message digest computation (the tree lacks this type; written from SHA256Digest, which
 * implements it): reset to start, update with data, doFinal to write the digest.
 */
public interface HashFunction {

    AlgorithmBase getAlgorithmId();

    String getAlgorithmName();

    int getBlockSize();

    int getOutputSize();

    /** Length of the digest value in bytes. */
    int getKeyLength();

    void reset();

    void update(byte[] input, int inputOffset, int length) throws ProviderException2;

    /** Writes the digest at outputOffset and returns its length. */
    int doFinal(byte[] output, int outputOffset) throws ProviderException2;
}
