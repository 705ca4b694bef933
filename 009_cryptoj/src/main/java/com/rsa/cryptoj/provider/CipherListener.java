package com.rsa.cryptoj.provider;

/**
 * The key agreement an ECIES engine (AbstractCipher) derives its shared chain value with (the
 * tree lacks this interface; written from AbstractCipher's calls, under the names of the tree's
 * ECDH engine EcdhKeyAgreementEngine, which ECAESCipher hands it): a private key goes in, then the
 * other side's public value, and generateSecretWithNewKey writes the shared secret (the x
 * coordinate of the peer's point times the own scalar).
 */
public interface CipherListener extends Copyable, Resettable {

    void loadPrivateKey(CipherMarker key);

    void setPublicPoint(byte[] point, int offset, int length) throws SecurityParamException;

    int generateSecretWithNewKey(byte[] output, int offset);
}
