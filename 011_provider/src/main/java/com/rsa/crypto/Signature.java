package com.rsa.crypto;

/** A crypto module's signature scheme. */
public interface Signature extends Cloneable {

    void initSign(PrivateKey key, AlgInputParams params, SecureRandom random);

    void initVerify(PublicKey key, AlgInputParams params);

    /** New scheme parameters for the key already set. */
    void reInit(AlgInputParams params);

    void update(byte[] input, int offset, int length);

    byte[] sign();

    boolean verify(byte[] signature);

    void clearSensitiveData();

    Object clone();
}
