/*
 * A KeyType whose signature and key-pair generator lookups return ALT_FACTORY, while key agreement
 * returns NULL_FACTORY.
 */
package com.rsa.cryptoj.provider;

final class ModulusTypeC extends KeyType {
    ModulusTypeC(String sfactory) { super(sfactory); }

    SecurityFactory newSignature() { return SecurityFactory.ALT_FACTORY; }
    SecurityFactory newKeyPairGenerator() { return SecurityFactory.ALT_FACTORY; }
    SecurityFactory newKeyAgreement() { return SecurityFactory.NULL_FACTORY; }
}
