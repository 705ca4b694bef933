/*
 * A KeyType whose signature and key-pair generator lookups return WRAP_FACTORY, while key
 * agreement returns DSA_PKCS11_FACTORY.
 */
package com.rsa.cryptoj.provider;

final class ModulusTypeA extends KeyType {
    ModulusTypeA(String sfactory) { super(sfactory); }

    SecurityFactory newSignature() { return SecurityFactory.WRAP_FACTORY; }
    SecurityFactory newKeyPairGenerator() { return SecurityFactory.WRAP_FACTORY; }
    SecurityFactory newKeyAgreement() { return SecurityFactory.DSA_PKCS11_FACTORY; }
}
