package com.rsa.crypto;

/** A crypto module's DH public key. */
public interface DHPublicKey extends PublicKey {

    PQGParams getParams();
}
