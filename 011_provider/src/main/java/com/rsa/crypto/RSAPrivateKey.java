package com.rsa.crypto;

/** A crypto module's RSA private key (the tree lacks this type; written from its callers). */
public interface RSAPrivateKey extends PrivateKey {
}
