/*
 * Resolves the DSA PKCS #11 public key factory class by name on first use and caches it in
 * SecurityFactory.dsaLoaderClass for later calls.
 */
package com.rsa.cryptoj.provider;

/**
 * ClassResolver for the DSA PKCS #11 public key factory.
 */
final class DsaPkcs11FactoryLoader
    implements ClassResolver
{
    public Class resolveClass() throws Throwable
    {
        Class result;
        result = (SecurityFactory.dsaLoaderClass == null) ?
            SecurityFactory.classForName("com.rsa.cryptoj.core.asymmetrickey.PublicKeyFactory$DSAFactoryForPKCS11") : //$NON-NLS-1$
            SecurityFactory.dsaLoaderClass;
        SecurityFactory.dsaLoaderClass = result;
        return SecurityFactory.dsaLoaderClass;
    }
    
}
