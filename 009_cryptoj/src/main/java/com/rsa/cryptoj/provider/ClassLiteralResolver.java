package com.rsa.cryptoj.provider;

final class ClassLiteralResolver implements ClassResolver {
    private final ResolverSource source;

    ClassLiteralResolver(ResolverSource source) {
        this.source = source;
    }

    public Class resolveClass() throws Throwable {
        // The resolved class is cached on the owning builder after the first lookup.
        Class cls;
        if (CryptoBuilder.cachedClass != null) {
            cls = CryptoBuilder.cachedClass;
        } else {
            // A failed lookup propagates as Throwable, and nothing is cached.
            Class resolved = CryptoBuilder.class$("com.rsa.cryptoj.j.hQ");
            cls = resolved;
            CryptoBuilder.cachedClass = resolved;
        }
        return cls;
    }
}
