package com.rsa.crypto;

/** A crypto module's DSA public key (the tree lacks this type; written from its callers). */
public interface DSAPublicKey extends PublicKey {

    BigNum getY();

    PQGParams getParams();
}
