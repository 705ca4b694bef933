package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Base class for all signature-related factories.
 */
public abstract class Signer implements Serializable {
    static final Signer paramFactory = new ParameterFactory2();
    static final Signer odFactory = new OdEngineProvider();
    static final Signer engineFactory = new EngineFactory4();
    static final Signer digestFactory = new CapabilitiesSigner();
    static final Signer hashFactory = new HashProvider();
    static final Signer dsaFactory = (Signer)FactoryWrapper.wrap(new DsaFactoryClassGetter());
    static final Signer pkcs11Factory = (Signer)FactoryWrapper.wrap(new PKCS11SignatureFactoryLoader());
   
    /**
     * Returns a suitable factory for the requested operation mode.
     * @param algorithm the algorithm requested.
     * @param type the type of operation requested.
     * @return the factory.
     */
    public static Signer forAlgorithm(SignatureAlgorithm algorithm, ImplementationType type) {
        // Uses the factory last passed to setDefault. At start and after reset this is
        // paramFactory.
        return current.select(algorithm, type);
    }

    /**
     * Sets the provided factory as the current factory.
     * @param factory the factory to use.
     */
    public static void setDefault(Signer factory) {
        // A null factory makes every later forAlgorithm call throw NullPointerException.
        current = factory;
    }

    /**
     * Resets the factory to its default.
     */
    public static void reset() {
        current = paramFactory;
    }

    /**
     * Returns the family capabilities after checking them against the
     * context.
     * @param context the context against which the capabilities are checked.
     * @return the capabilities.
     */
    public final Capabilities getCapabilities(FipsContext context) {
        // Capabilities are built fresh on each call and checked against the context before they
        // are returned.
        Capabilities capabilities = createCapabilities();
        FipsAlgorithmChecker.enforceFips(capabilities, context);
        // The engine works in the context, as the policy's EngineInit.doFipsSettings hands it on.
        if (capabilities instanceof MacCore)
            ((MacCore) capabilities).setContext(context);
        else if (capabilities instanceof ContextHolder)
            ((ContextHolder) capabilities).setContext(context);
        return capabilities;
    }

    abstract Capabilities createCapabilities();

    public Signer select(SignatureAlgorithm algorithm, ImplementationType type) {
        // A null algorithm always yields paramFactory, whichever factory this is.
        if (algorithm == null) {
            return paramFactory;
        }

        Signer factory = null;

        if (type == ImplementationType.JAVA) {
            factory = algorithm.createSigner();
        } else if (type == ImplementationType.NATIVE) {
            factory = algorithm.createVerifier();
        } else if (type == ImplementationType.PKCS11) {
            factory = algorithm.createKeyGenerator();
        }

        // An unrecognised type, or a null from the algorithm, falls back to this factory.
        return factory != null ? factory : this;
    }

    static Class sigClassA;
    static Class sigClassB;

    /**
     * This must stay declared after paramFactory. Static fields initialise in text order, so
     * moving it above would leave it null.
     */
    private static Signer current = paramFactory;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e) {
            // Turns a missing class into an Error, so callers need no checked handling. Only the
            // message is carried over.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
