/*
 * Maps a key category or algorithm name to one of five shared factory singletons built in the
 * static initializer. Static lookups go through a process-wide current factory, which setCurrent
 * replaces and resetCurrent restores to INSTANCE_DEFAULT. Whichever factory is current answers by
 * returning the matching singleton, or itself when nothing matches.
 */
package com.rsa.cryptoj.registry;

public abstract class CryptoProviderFactory {
    static final CryptoProviderFactory INSTANCE_DH;
    static final CryptoProviderFactory INSTANCE_DSA;
    static final CryptoProviderFactory INSTANCE_EC;
    static final CryptoProviderFactory INSTANCE_RSA;
    static final CryptoProviderFactory INSTANCE_DEFAULT;
    private static CryptoProviderFactory current;

    public static CryptoProviderFactory forCategory(ProviderCategory category) {
        return current.resolveCategory(category);
    }

    public static CryptoProviderFactory forName(String name) {
        return current.resolveName(name);
    }

    /**
     * Accepts any factory, including null, after which forCategory and forName throw
     * NullPointerException until resetCurrent runs.
     */
    public static void setCurrent(CryptoProviderFactory type) {
        current = type;
    }

    public static void resetCurrent() { current = INSTANCE_DEFAULT; }

    public abstract AbstractPrivateKey createKey(TokenSink tokenSink);

    /**
     * Compares by identity against the four known categories; a null or other category falls back
     * to this factory, which for static lookups is the current one.
     */
    private CryptoProviderFactory resolveCategory(ProviderCategory category) {
        CryptoProviderFactory result = null;
        if (category == ProviderCategory.DH) {
            result = INSTANCE_DH;
        } else if (category == ProviderCategory.DSA) {
            result = INSTANCE_DSA;
        } else if (category == ProviderCategory.EC) {
            result = INSTANCE_EC;
        } else if (category == ProviderCategory.RSA) {
            result = INSTANCE_RSA;
        }
        return result != null ? result : this;
    }

    private CryptoProviderFactory resolveName(String name) {
        CryptoProviderFactory result = null;
        // A null name fails here with NullPointerException. Both "DiffieHellman" and "DH" give
        // INSTANCE_DH, while an unknown name such as "ECDSA" returns this factory.
        if ((name.equals("DiffieHellman")) || (name.equals("DH"))) {
            result = INSTANCE_DH;
        } else if (name.equals("DSA")) {
            result = INSTANCE_DSA;
        } else if (name.equals("EC")) {
            result = INSTANCE_EC;
        } else if (name.equals("RSA")) {
            result = INSTANCE_RSA;
        }
        return result != null ? result : this;
    }

    static Class cachedClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so callers see an unchecked error
     * carrying the same message.
     */
    static Class loadClass(String name)
    {
        try
        {
            Class c = Class.forName(name);
            return c;
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static
    {
        INSTANCE_DH = new DhProviderFactory();
        INSTANCE_DSA = new DsaProviderFactory();
        INSTANCE_EC = new EcProviderFactory();
        INSTANCE_RSA = new RsaProviderFactory();
        INSTANCE_DEFAULT = new DefaultProviderFactory();

        // current has no field initializer, so this assignment is what makes forCategory and
        // forName usable; it must come after INSTANCE_DEFAULT is built.
        current = INSTANCE_DEFAULT;
    }
}
