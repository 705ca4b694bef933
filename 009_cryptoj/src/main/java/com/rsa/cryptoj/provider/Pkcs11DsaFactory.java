package com.rsa.cryptoj.provider;

/**
 * The class of KeyPairFactory's PKCS #11 factory (DSA_FACTORY_CLASS, cached in cachedClassB; a loader like
 * its siblings, such as RsaPkcs11FactoryLoader). The class is absent (no token), so
 * FactoryWrapper makes none.
 */
final class Pkcs11DsaFactory implements ClassResolver {

    public Class resolveClass() throws Throwable {
        if (KeyPairFactory.cachedClassB == null)
            KeyPairFactory.cachedClassB = KeyPairFactory.classForName(KeyPairFactory.DSA_FACTORY_CLASS);
        return KeyPairFactory.cachedClassB;
    }
}
