package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Holds the current crypto provider and creates field element contexts
 * for curves.
 */
public abstract class CryptoProvider2 implements Serializable {

    /** The default provider. */
    static final CryptoProvider2 defaultInstance = 
            new DefaultCryptoProvider();
    
    /** The current provider. */
    public static CryptoProvider2 current =
        CryptoProvider2.defaultInstance;

    /**
     * @return the provider the current one delegates to.
     */
    public static CryptoProvider2 getCurrent() {
        // For the base class getActive returns current again; subclasses can override getActive to
        // delegate elsewhere.
        return current.getActive();
    }

    /**
     * Sets the current provider.
     *
     * @param newProvider the provider instance to set as the current one.
     */
    public static void setCurrent(CryptoProvider2 newProvider) {
        // Passing null makes every later getCurrent call throw NullPointerException.
        CryptoProvider2.current = newProvider;
    }

    /**
     * Restores the default provider as the current one.
     */
    public static void reset() {
        current = defaultInstance;
    }

    /**
     * Creates a field element context for the given curve.
     *
     * @param curveInfo the curve parameters.
     * @return the field element context.
     */
    public abstract FieldElement3 createContext(EcCurveParams curveInfo);

    /**
     * @return the implementation type.
     */
    public abstract ImplementationType getType();

    /**
     * @return the current provider.
     */
    public CryptoProvider2 getActive() {
        // Returns the static current provider, not this instance.
        return current;
    }
}
