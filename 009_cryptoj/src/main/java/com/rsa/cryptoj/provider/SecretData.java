package com.rsa.cryptoj.provider;

/**
 * Sensitive data that its users clear after use, through ArrayWiper.wipe (BigNumber extends it,
 * and AbstractSecretKey implements it).
 */
public interface SecretData {

    /** Wipes the key bytes. */
    void clearKey();
}
