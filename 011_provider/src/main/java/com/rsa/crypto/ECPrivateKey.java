package com.rsa.crypto;

/** A crypto module's EC private key (the tree lacks this type; written from its callers). */
public interface ECPrivateKey extends PrivateKey {

    BigNum getD();

    ECParams getParams();
}
