package com.rsa.cryptoj.provider;

/**
 * Combines CipherBlockOps with a seed-driven computation: update adds input and finish returns the
 * result.
 */
public interface KeyDerivation extends CipherBlockOps {

    /**
     * Initializes this instance.
     *
     * @param seed the digest of the encoding.
     * @param factory the engine used for cryptographic operations.
     * @param options the engine options.
     */
    void init(CipherEngine7 seed, ParameterizedEngine factory,
            EngineOptions options);

    /**
     * @return <i>String</i> name of this instance.
     */
    String getName();

    /**
     * @return the encoding of the output.
     */
    ImplementationType getEncoding();

    /**
     * @return the format string.
     */
    String getFormat();

    /**
     * @return the algorithm name.
     */
    String getAlgorithm();

    /**
     * @return <i>String</i> description of this instance.
     */
    String getDescription();

    /**
     * Adds data to the computation.
     *
     * @param input <i>byte[]</i> input buffer.
     * @param dataOffset start offset in the buffer.
     * @param dataSize number of bytes to add.
     */
    void update(byte[] input, int dataOffset, int dataSize);

    /**
     * @return <i>byte[]</i> the result of the computation.
     */
    byte[] finish();
    
}
