/*
 * A KeyType whose signature and key-pair generator lookups return SECURE_FACTORY, while key
 * agreement returns NULL_FACTORY.
 */
package com.rsa.cryptoj.provider;

final class ModulusTypeB extends KeyType {
    ModulusTypeB(String sfactory) { super(sfactory); }

    SecurityFactory newSignature() { return SecurityFactory.SECURE_FACTORY; }
    SecurityFactory newKeyPairGenerator() { return SecurityFactory.SECURE_FACTORY; }
    SecurityFactory newKeyAgreement() { return SecurityFactory.NULL_FACTORY; }
}
