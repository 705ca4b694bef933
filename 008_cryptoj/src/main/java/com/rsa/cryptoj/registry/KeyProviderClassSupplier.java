/*
 * Loads the named class on the first call and caches it in AbstractKeyProvider's shared static
 * field, so later calls reuse it.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ClassResolver;

final class KeyProviderClassSupplier implements ClassResolver {
    public Class resolveClass() throws Throwable { return AbstractKeyProvider.keyProviderClass == null ? (AbstractKeyProvider.keyProviderClass = AbstractKeyProvider.loadClass("com.rsa.cryptoj.registry.j.br")) : AbstractKeyProvider.keyProviderClass; }
}
