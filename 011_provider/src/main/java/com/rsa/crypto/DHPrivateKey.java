package com.rsa.crypto;

/** A crypto module's DH private key. */
public interface DHPrivateKey extends PrivateKey {

    PQGParams getParams();
}
