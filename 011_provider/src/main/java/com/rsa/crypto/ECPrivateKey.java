package com.rsa.crypto;

/** A crypto module's EC private key. */
public interface ECPrivateKey extends PrivateKey {

    BigNum getD();

    ECParams getParams();
}
