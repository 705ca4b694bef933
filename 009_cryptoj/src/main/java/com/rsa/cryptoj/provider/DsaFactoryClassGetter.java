package com.rsa.cryptoj.provider;

/**
 * Loads the class once and caches it in Signer.dsaFactoryClass for later calls.
 */
final class DsaFactoryClassGetter implements ClassResolver {

    public Class resolveClass() throws Throwable {
        return Signer.dsaFactoryClass == null?(Signer.dsaFactoryClass = Signer.class$("com.rsa.cryptoj.core.signature.SignatureFactory$DSAFactoryForPKCS11")):Signer.dsaFactoryClass;
    }
}
