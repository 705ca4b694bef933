package com.rsa.crypto;

/** A secret key held by a crypto module (the tree lacks this type; written from its callers). */
public interface SecretKey extends Key {

    byte[] getKeyData();
}
