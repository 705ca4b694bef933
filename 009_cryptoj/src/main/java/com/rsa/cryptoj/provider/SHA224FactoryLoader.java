/*
 * Resolves the SHA224 native digest factory class by name via EngineFactory3.class$ and stores it
 * in the shared static EngineFactory3.sha224FactoryClass; later calls reuse that stored Class.
 */
package com.rsa.cryptoj.provider;

final class SHA224FactoryLoader implements ClassResolver {

    public Class resolveClass() throws Throwable {
        // Return the class for the DigestFactory
        // (This implements caching)
        if ( EngineFactory3.sha224FactoryClass == null ) {
            EngineFactory3.sha224FactoryClass = EngineFactory3
                    .class$( "com.rsa.cryptoj.core.digest.DigestFactory$SHA224FactoryForNative" );
        }
        return ( EngineFactory3.sha224FactoryClass );
    }

}
