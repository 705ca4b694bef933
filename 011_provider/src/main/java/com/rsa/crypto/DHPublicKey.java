package com.rsa.crypto;

/** A crypto module's DH public key (the tree lacks this type; written from its callers). */
public interface DHPublicKey extends PublicKey {

    PQGParams getParams();
}
