package com.rsa.crypto;

/** A crypto module's RSA public key (the tree lacks this type; written from its callers). */
public interface RSAPublicKey extends PublicKey {
}
