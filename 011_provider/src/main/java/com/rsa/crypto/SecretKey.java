package com.rsa.crypto;

/** A secret key held by a crypto module. */
public interface SecretKey extends Key {

    byte[] getKeyData();
}
