package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Selects factories by scheme and implementation type and creates
 * <code>BlockCipherCore</code> instances.
 */
public abstract class ImplFactory implements Serializable {
    // The slots' factories are the library's ImplFactory subclasses. Those of CipherCoreFive, Six and
    // SymmetricKeyInfo, cores that are absent, make none.
    static final ImplFactory DEFAULT = new NullCipherCoreFactory();
    static final ImplFactory SECOND = new CipherCoreOneFactory();
    static final ImplFactory THIRD = new CipherCoreTwoFactory();
    static final ImplFactory FOURTH = new CipherCoreThreeFactory();
    static final ImplFactory FIFTH = new CipherCoreFourFactory();
    static final ImplFactory SIXTH = DEFAULT;
    static final ImplFactory SEVENTH = DEFAULT;
    static final ImplFactory EIGHTH = new DefaultCurveProvider2();
    static final ImplFactory NINTH = new Rc2ImplFactory();
    static final ImplFactory TENTH = DEFAULT;
    /**
     * Shared by all callers. setDefault changes it for every later getInstance and
     * getInstanceByName call.
     */
    private static ImplFactory current = DEFAULT;

    /**
     * Selects a factory through the current default factory.
     * @param scheme the scheme
     * @param type the implementation type
     * @return the selected factory
     */
    public static ImplFactory getInstance(AlgorithmId3 scheme, ImplementationType type) {
        // Goes through the current factory. A null scheme yields DEFAULT, and a scheme lacking a
        // factory for the type yields the current factory.
        return current.select(scheme, type);
    }

    /**
     * Selects a factory through the current default factory, looking the scheme up by name.
     * @param name of the scheme
     * @param type the implementation type
     * @return the selected factory
     */
    public static ImplFactory getInstanceByName(String name, ImplementationType type) {
        return current.select(AlgorithmId3.forName(name), type);
    }

    /**
     * Sets the current default factory.
     * @param instance the factory.
     */
    public static void setDefault(ImplFactory instance) {
        current = instance;
    }

    /**
     * Sets the current default factory back to <code>DEFAULT</code>.
     */
    public static void resetDefault() {
        current = DEFAULT;
    }

    /**
     * Combines create and check enforcement.
     *
     * @param context
     * @return a new spec
     */
    public final BlockCipherCore createConfigured(FipsContext context) {
        BlockCipherCore spec = create();
        // The core is checked against the context before it is returned. If enforceFips throws,
        // the caller never receives it.
        FipsAlgorithmChecker.enforceFips(spec, context);
        return spec;
    }

    /**
     * Creates a new instance.
     *
     * @return the new instance
     */
    abstract BlockCipherCore create();

    /**
     * Selects an implementation.
     *
     * @param scheme the scheme, or null for <code>DEFAULT</code>
     * @param type the implementation type
     * @return the scheme's factory for the type, or this factory if the scheme has none
     */
    public ImplFactory select(AlgorithmId3 scheme, ImplementationType type) {
        // A null scheme always yields DEFAULT, whichever factory this is called on.
        if (scheme == null) {
            return DEFAULT;
        }
        ImplFactory out = null;
        if (type == ImplementationType.JAVA) {
            out = scheme.primaryImpl();
        } else if (type == ImplementationType.NATIVE) {
            out = scheme.secondaryImpl();
        } else if (type == ImplementationType.PKCS11) {
            out = scheme.fallbackImpl();
        }
        // Types other than the three listed, and schemes with no factory for the type, fall back
        // to this factory.
        return out != null ? out : this;
    }
}
