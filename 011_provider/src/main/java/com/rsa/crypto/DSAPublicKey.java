package com.rsa.crypto;

/** A crypto module's DSA public key. */
public interface DSAPublicKey extends PublicKey {

    BigNum getY();

    PQGParams getParams();
}
