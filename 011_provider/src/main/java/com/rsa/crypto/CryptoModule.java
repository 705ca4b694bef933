package com.rsa.crypto;

/**
 * A crypto module: the factory of keys and algorithm objects the provider classes call.
 */
public interface CryptoModule {

    KeyBuilder getKeyBuilder();

    MAC newMAC(String algorithm);

    KeyGenerator newKeyGenerator(String algorithm);

    SecureRandom newSecureRandom(int flags);

    Signature newSignature(String algorithm);

    AlgInputParams newAlgInputParams();

    SymmetricCipher newSymmetricCipher(String transformation);

    KeyAgreement newKeyAgreement(String algorithm);
}
