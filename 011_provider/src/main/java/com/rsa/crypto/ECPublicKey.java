package com.rsa.crypto;

/** A crypto module's EC public key. */
public interface ECPublicKey extends PublicKey {

    ECPoint getPublicPoint();

    ECParams getParams();
}
