package com.rsa.cryptoj.provider;

final class CipherModeOption extends KeyType {

    /**
     * @param name the name of this key type.
     */
    CipherModeOption(String name) {
        super(name);
    }

    /**
     * @return the default factory.
     */
    SecurityFactory newSignature() {
        return SecurityFactory.DEFAULT_FACTORY;
    }

    /**
     * @return the default factory.
     */
    SecurityFactory newKeyPairGenerator() {
        return SecurityFactory.DEFAULT_FACTORY;
    }

    /**
     * Key agreement uses the RSA PKCS11 factory, unlike signatures and key pair generation, which
     * use the default one.
     */
    SecurityFactory newKeyAgreement() {
        return SecurityFactory.RSA_PKCS11_FACTORY;
    }

}
