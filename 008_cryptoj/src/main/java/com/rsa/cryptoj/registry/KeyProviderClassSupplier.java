package com.rsa.cryptoj.registry;

final class KeyProviderClassSupplier implements ClassSupplier {
    /**
     * Loads the class on the first call, then returns the value cached in
     * AbstractKeyProvider.keyProviderClass.
     */
    public Class get() throws Throwable { return AbstractKeyProvider.keyProviderClass == null ? (AbstractKeyProvider.keyProviderClass = AbstractKeyProvider.loadClass("com.rsa.cryptoj.registry.j.br")) : AbstractKeyProvider.keyProviderClass; }
}
