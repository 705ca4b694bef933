package com.rsa.cryptoj.provider;

/**
 * Loads the class once and caches it in Signer.sigClassA for later calls.
 */
final class DsaFactoryClassGetter implements ClassResolver {

    public Class resolveClass() throws Throwable {
        return Signer.sigClassA == null?(Signer.sigClassA = Signer.loadClass("com.rsa.cryptoj.core.signature.SignatureFactory$DSAFactoryForPKCS11")):Signer.sigClassA;
    }
}
