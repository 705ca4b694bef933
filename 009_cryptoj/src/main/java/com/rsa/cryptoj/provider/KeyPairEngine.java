package com.rsa.cryptoj.provider;

/**
 * A key pair generation engine, made by a KeyPairFactory and driven by the KeyPairGenerator SPIs.
 */
interface KeyPairEngine extends AlgorithmComponent, KeyConsumer {

    /** Prepares generation: domain parameters (none for RSA), sizes, random numbers from random. */
    void init(ECParamSet params, int[] sizes, ValueBuffer random, AlgorithmState[] states)
            throws SecurityParamException;

    /** Generates a key pair. */
    void prepare() throws ProviderException2;

    PublicKeyParams getPublicKey();

    CipherMarker getPrivateKey();

    /** Hands the pair out: the engine keeps no reference to it. */
    void complete();

    /** Drops the engine's state. */
    void release();
}
