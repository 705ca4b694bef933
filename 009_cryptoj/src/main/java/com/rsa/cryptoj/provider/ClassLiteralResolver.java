/*
 * Supplies the ECPublicKeyImpl class to AlgorithmFactory2 by class name, storing it in that
 * factory's static cachedClass.
 */
package com.rsa.cryptoj.provider;

final class ClassLiteralResolver implements ClassResolver {
    private final AlgorithmFactory2 source;

    ClassLiteralResolver(AlgorithmFactory2 source) {
        this.source = source;
    }

    public Class resolveClass() throws Throwable {
        // The resolved class is cached on the owning builder after the first lookup.
        Class cls;
        if (AlgorithmFactory2.cachedClass != null) {
            cls = AlgorithmFactory2.cachedClass;
        } else {
            // If classForName throws, the cache stays null and the next call tries the lookup
            // again.
            Class resolved = AlgorithmFactory2.classForName("com.rsa.cryptoj.provider.ECPublicKeyImpl");
            cls = resolved;
            AlgorithmFactory2.cachedClass = resolved;
        }
        return cls;
    }
}
