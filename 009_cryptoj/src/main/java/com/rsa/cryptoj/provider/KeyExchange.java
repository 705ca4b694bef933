package com.rsa.cryptoj.provider;

/**
 * A key agreement engine as ParameterFactory makes it (DH's DhKeyExchange, ECDH's EcKeyPairSpec, ECDHC's
 * EcKeyPairSpecImpl, all on KeyPairBase; PrivateKeyHandleImpl drives it): domain
 * parameters, this side's key or a fresh pair, the peer's public value, the shared secret.
 */
public interface KeyExchange extends AlgorithmComponent, Copyable, Resettable {

    void setContext(FipsContext context);

    String getAlgorithmName();

    ImplementationType getBlockType();

    /** The length of the shared secret. */
    int getOutputLength();

    /** The length of this side's public value. */
    int getOutputSize();

    int getMaxOutputLength();

    boolean checkEncoded(byte[] encoded, int type);

    byte[] getEncoded();

    /** The random source. */
    void setParameters(ValueBuffer params);

    void setParameterSet(ECParamSet paramSet);

    /** The peer's public key, on the parameters already set. */
    void setPublicKey(PublicKeyParams publicKey);

    /** This side's private key, on the parameters already set. */
    void setPrivateKey(CipherMarker privateKey);

    /** The peer's public key, with its parameters. */
    void loadPublic(PublicKeyParams fixedKey);

    /** This side's private key, with its parameters. */
    void loadPrivate(CipherMarker fixedKey);

    /** The peer's public value. */
    void initRange(byte[] input, int offset, int length);

    /** Makes this side's key pair where no private key is set, and its public value. */
    void finishGeneration();

    /** Writes this side's public value. */
    int writeTo(byte[] result, int offset);

    /** The whole shared value of the last agreement (the next party's intermediate public value). */
    byte[] getEncodedSeed();

    /** Writes the shared secret computed from the peer's public value. */
    int writeKey(byte[] output, int outputOffset);
}
