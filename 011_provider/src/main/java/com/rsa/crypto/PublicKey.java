package com.rsa.crypto;

/** An asymmetric key held by a crypto module. */
public interface PublicKey extends Key {
}
