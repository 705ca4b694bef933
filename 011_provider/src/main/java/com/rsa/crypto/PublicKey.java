package com.rsa.crypto;

/** An asymmetric key held by a crypto module (the tree lacks this type; written from its callers). */
public interface PublicKey extends Key {
}
