package com.rsa.cryptoj.provider;

/**
 * The factories of the private key objects of a key type (its subclasses each make one kind of
 * object in createEngine). A KeyType2
 * names three, for the Java, native and PKCS #11 implementations (getKeyFactory, getKeyPairGenerator,
 * getParamGenerator): RSA's Java and native one is SECONDARY (DigestEngineFactory, the RSA
 * private key object), DSA's DSA_KEY (RandomEngineFactory), DH's DH_KEY (MacEngineFactory), EC's
 * PRIMARY, EC's (PrngEngineFactory: PrngEngine); the PKCS #11 ones
 * (PRIMARY_PARAMETERS, SECONDARY_PARAMETERS, NONE) make nothing: the PKCS #11 factory classes the
 * loaders ask for by name are absent (no token).
 */
public class KeyFactoryLoader {

    /** The PKCS #11 factory class, once loaded (Pkcs11DsaFactoryLoader, RsaPkcs11KeyFactoryLoader). */
    static Class cachedClass;

    static final KeyFactoryLoader PRIMARY = new PrngEngineFactory();
    static final KeyFactoryLoader PRIMARY_PARAMETERS = new KeyFactoryLoader();
    static final KeyFactoryLoader SECONDARY = new DigestEngineFactory();
    static final KeyFactoryLoader SECONDARY_PARAMETERS = new KeyFactoryLoader();
    static final KeyFactoryLoader DSA_KEY = new RandomEngineFactory();
    static final KeyFactoryLoader DH_KEY = new MacEngineFactory();
    static final KeyFactoryLoader NONE = new KeyFactoryLoader();

    /** The factory of the named key type's private key objects in the implementation. */
    static KeyFactoryLoader getInstance(String algorithm, ImplementationType type) {
        return forKeyType(KeyType2.forName(algorithm), type);
    }

    public static KeyFactoryLoader forKeyType(KeyType2 keyType, ImplementationType type) {
        if (keyType == null)
            return NONE;
        if (type == ImplementationType.NATIVE)
            return keyType.getKeyPairGenerator();
        if (type == ImplementationType.PKCS11)
            return keyType.getParamGenerator();
        return keyType.getKeyFactory();
    }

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

    /** A new object of this factory's kind, or null where the factory makes none. */
    CipherMarker createEngine() {
        return null;
    }

    /** A new object working in the context. */
    public CipherMarker create(FipsContext context) {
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
