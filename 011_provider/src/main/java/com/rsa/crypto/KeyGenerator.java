package com.rsa.crypto;

/** A crypto module's secret key generator. */
public interface KeyGenerator {

    SecretKey generate(int keyBits, SecureRandom random);

    void clearSensitiveData();
}
