package com.rsa.crypto;

/** A crypto module's secret key generator (the tree lacks this type; written from its callers). */
public interface KeyGenerator {

    SecretKey generate(int keyBits, SecureRandom random);

    void clearSensitiveData();
}
