package com.rsa.crypto;

/** A crypto module's DSA private key. */
public interface DSAPrivateKey extends PrivateKey {

    BigNum getX();

    PQGParams getParams();
}
