package com.rsa.crypto;

/** A password held as a key by a crypto module. */
public interface PasswordKey extends SecretKey {
}
