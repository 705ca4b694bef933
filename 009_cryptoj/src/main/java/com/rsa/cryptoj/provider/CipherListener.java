package com.rsa.cryptoj.provider;

/**
 * The key agreement an ECIES engine (AbstractCipher) derives its shared chain value with (the
 * tree lacks this interface; written from AbstractCipher's calls): a private key goes in, then the
 * other side's public value, and finish writes the shared secret.
 */
public interface CipherListener extends Copyable, Resettable {

    void absorbKey(CipherMarker key) throws ProviderException2, SecurityParamException;

    void update(byte[] input, int offset, int length) throws ProviderException2;

    int finish(byte[] output, int offset) throws ProviderException2;
}
