/*
 * Resolves the DSA-for-PKCS#11 private key factory class by name only on first use. The result is
 * cached in the static KeyFactoryLoader.cachedClass, so later calls skip the lookup.
 */
package com.rsa.cryptoj.provider;

final class Pkcs11DsaFactoryLoader implements ClassResolver {
    public Class resolveClass() throws Throwable {
        if (KeyFactoryLoader.cachedClass == null) {
            KeyFactoryLoader.cachedClass = KeyFactoryLoader.classForName("com.rsa.cryptoj.core.asymmetrickey.PrivateKeyFactory$DSAFactoryForPKCS11");
        }
        return KeyFactoryLoader.cachedClass;
    }
}
