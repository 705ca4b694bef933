package com.rsa.cryptoj.provider;

/**
 * Sensitive data that its users clear after use, through ArrayWiper.wipe (the tree lacks this
 * type; written from BigNumber, which extends it, and AbstractSecretKey, which implements it).
 */
public interface SecretData {

    /** Wipes the key bytes. */
    void clearKey();
}
