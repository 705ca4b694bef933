package com.rsa.crypto;

/** A crypto module's DSA private key (the tree lacks this type; written from its callers). */
public interface DSAPrivateKey extends PrivateKey {

    BigNum getX();

    PQGParams getParams();
}
