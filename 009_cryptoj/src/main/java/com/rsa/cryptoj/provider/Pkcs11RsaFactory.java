package com.rsa.cryptoj.provider;

/**
 * The class of KeyPairFactory's PKCS #11 factory (RSA_FACTORY_CLASS, cached in cachedClassA; a loader like
 * its siblings, such as RsaPkcs11FactoryLoader). The class is absent (no token), so
 * FactoryWrapper makes none.
 */
final class Pkcs11RsaFactory implements ClassResolver {

    public Class resolveClass() throws Throwable {
        if (KeyPairFactory.cachedClassA == null)
            KeyPairFactory.cachedClassA = KeyPairFactory.classForName(KeyPairFactory.RSA_FACTORY_CLASS);
        return KeyPairFactory.cachedClassA;
    }
}
