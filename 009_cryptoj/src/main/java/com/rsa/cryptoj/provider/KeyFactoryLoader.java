package com.rsa.cryptoj.provider;

/**
 * The factories of the key, key pair and parameter objects of a key type (the tree lacks it;
 * written from its callers and its subclasses, each of which makes one kind of object in
 * createEngine). The key types name four: PRIMARY and PRIMARY_PARAMETERS (EC), SECONDARY and
 * SECONDARY_PARAMETERS (RSA); which subclass each one is, the classes they make, not in the build
 * yet, will tell, so until then they make nothing and report the object not available. The
 * PKCS #11 factory classes the loaders ask for by name are absent (no token).
 */
public class KeyFactoryLoader {

    /** The PKCS #11 factory class, once loaded (Pkcs11DsaFactoryLoader, RsaPkcs11KeyFactoryLoader). */
    static Class cachedClass;

    static final KeyFactoryLoader PRIMARY = new KeyFactoryLoader();
    static final KeyFactoryLoader PRIMARY_PARAMETERS = new KeyFactoryLoader();
    static final KeyFactoryLoader SECONDARY = new KeyFactoryLoader();
    static final KeyFactoryLoader SECONDARY_PARAMETERS = new KeyFactoryLoader();

    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class classForName(String name) {
        return class$(name);
    }

    /** A new object of this factory's kind, or null where the tree holds none. */
    CipherMarker createEngine() {
        return null;
    }

    /** A new object working in the context. */
    CipherMarker create(FipsContext context) {
        CipherMarker made = createEngine();
        if (made == null)
            throw new ProviderException2("Key object not available.");
        if (made instanceof MacCore)
            ((MacCore) made).setContext(context);
        return made;
    }

    CipherMarker newInstance(FipsContext context) {
        return create(context);
    }
}
