package com.rsa.crypto;

/** A crypto module's RSA public key. */
public interface RSAPublicKey extends PublicKey {
}
