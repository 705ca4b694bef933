package com.rsa.cryptoj.provider;

/**
 * ClassResolver for the RSA PKCS #11 public key factory.
 */
final class RsaPkcs11FactoryLoader
    implements ClassResolver
{

    public Class resolveClass() throws Throwable
    {
        Class result;
        // Loads the class by name once and caches it in SecurityFactory.rsaLoaderClass. A missing
        // class raises NoClassDefFoundError.
        result = (SecurityFactory.rsaLoaderClass == null) ?
            SecurityFactory.classForName("com.rsa.cryptoj.core.asymmetrickey.PublicKeyFactory$RSAFactoryForPKCS11") : //$NON-NLS-1$
            SecurityFactory.rsaLoaderClass;
        SecurityFactory.rsaLoaderClass = result;
        return SecurityFactory.rsaLoaderClass;
    }
}
