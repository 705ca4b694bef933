package com.rsa.crypto;

/** A crypto module's EC public key (the tree lacks this type; written from its callers). */
public interface ECPublicKey extends PublicKey {

    ECPoint getPublicPoint();

    ECParams getParams();
}
