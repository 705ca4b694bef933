package com.rsa.crypto;

/** A crypto module's DH private key (the tree lacks this type; written from its callers). */
public interface DHPrivateKey extends PrivateKey {

    PQGParams getParams();
}
