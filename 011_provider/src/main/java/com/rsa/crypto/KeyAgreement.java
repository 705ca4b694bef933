package com.rsa.crypto;

/**
 * A crypto module's key agreement (DH, ECDH), as KeyAgreementBase runs it.
 */
public interface KeyAgreement {

    void init(Key privateKey);

    /** The next phase with the other party's key; the intermediate key, or null after the last phase. */
    Key doPhase(PublicKey publicKey, boolean lastPhase);

    byte[] getSecret();

    void clearSensitiveData();
}
