package com.rsa.crypto;

/** A password held as a key by a crypto module (the tree lacks this type; written from its callers). */
public interface PasswordKey extends SecretKey {
}
