/*
 * Resolves the MD5 native digest factory class by name via EngineFactory3.class$ and stores it in
 * the shared static EngineFactory3.md5FactoryClass; later calls return the stored Class.
 */
package com.rsa.cryptoj.provider;

final class MD5FactoryLoader implements ClassResolver {

    public Class resolveClass() throws Throwable {
        // Return the class for the DigestFactory
        // (This implements caching)
        if ( EngineFactory3.md5FactoryClass == null ) {
            EngineFactory3.md5FactoryClass = EngineFactory3
                    .class$( "com.rsa.cryptoj.core.digest.DigestFactory$MD5FactoryForNative" );
        }
        return ( EngineFactory3.md5FactoryClass );
    }

}
