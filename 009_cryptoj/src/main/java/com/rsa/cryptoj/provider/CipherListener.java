package com.rsa.cryptoj.provider;

/**
 * The key agreement an ECIES engine (AbstractCipher) derives its shared chain value with (the
 * tree lacks this interface; written from AbstractCipher's calls, under the names of the tree's
 * ECDH engine EcdhKeyAgreementEngine, which ECAESCipher hands it): a private key goes in, then the
 * other side's public value, and generateSecret writes the shared secret.
 */
public interface CipherListener extends Copyable, Resettable {

    void initPrivate(CipherMarker key) throws CryptoException3;

    void setPublicPoint(byte[] point, int offset, int length) throws SecurityParamException;

    int generateSecret(byte[] output, int offset);
}
