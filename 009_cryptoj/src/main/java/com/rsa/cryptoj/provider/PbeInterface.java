package com.rsa.cryptoj.provider;

/**
 * Manages PBE ciphers.
 */
public interface PbeInterface extends CipherState
{
    /**
     * Absorb data.
     *
     * @param dataIn the bytes to use
     * @param offset where the data starts
     * @param length how many bytes to use
     */
    void update(byte[] dataIn, int offset, int length);

    /**
     * Initialize with the params.
     *
     * @param params the parameter source
     * @throws ProviderException2 if init hits a snag
     */
    void init(ValueBuffer params)
        throws ProviderException2;

    /**
     * Return the encoded form of the parameters.
     * @return the bytes of the parameters
     */
    byte[] getEncodedParams();

    /**
     * Return the ID of the param algorithm.
     * @return String PBE with algorithm
     */
    String getParamName();
}
