/*
 * Resolves the SHA1 native digest factory class by name via EngineFactory3.class$ and stores it in
 * the shared static EngineFactory3.sha1FactoryClass; later calls return the stored Class.
 */
package com.rsa.cryptoj.provider;

final class SHA1FactoryLoader implements ClassResolver {

    public Class resolveClass() throws Throwable {
        // Return the class for the DigestFactory
        // (This implements caching)
        if ( EngineFactory3.sha1FactoryClass == null ) {
            EngineFactory3.sha1FactoryClass = EngineFactory3
                    .class$( "com.rsa.cryptoj.core.digest.DigestFactory$SHA1FactoryForNative" );
        }
        return ( EngineFactory3.sha1FactoryClass );
    }

}
