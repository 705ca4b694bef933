package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * <P>
 * Base class for factory implementations, each of which creates an
 * implementation of a given service. A factory can select a more specific
 * factory for a key type and implementation type, or itself if none exists.
 * </p>
 */
public abstract class SecurityFactory
    implements Serializable
{
    // Cryptographic factories
    static final SecurityFactory NULL_FACTORY = new NullFactory();
    /**
     * Shared singletons created once during class initialization.
     */
    static final SecurityFactory DEFAULT_FACTORY = new DefaultFactory();
    static final SecurityFactory WRAP_FACTORY = new EngineFactoryA();
    static final SecurityFactory SECURE_FACTORY = new EngineFactoryB();
    static final SecurityFactory ALT_FACTORY = new AltFactory();

    // Lazy-loaded FactoryForPKCS11 instances
    static final SecurityFactory RSA_PKCS11_FACTORY = 
    	(SecurityFactory)FactoryWrapper.wrap(new RsaPkcs11FactoryLoader());
    static final SecurityFactory DSA_PKCS11_FACTORY = 
    	(SecurityFactory)FactoryWrapper.wrap(new DsaPkcs11FactoryLoader());

    // Currently active factory
    private static SecurityFactory current = NULL_FACTORY;

    // Lazy-loaded FactoryForPKCS11 classes
    static Class rsaLoaderClass;
    
    static Class dsaLoaderClass;

    public static SecurityFactory forAlgorithm(
        KeyType algorithm, 
        ImplementationType type)
    {
        return current.select(algorithm, type);
    }

    /**
     * Convenience method which takes a Java algorithm name rather than a KeyType.
     * 
     * @param name the algorithm name
     * @param type an implementation type.
     * @return a <code>SecurityFactory</code>
     */
    public static SecurityFactory forName(String name, ImplementationType type)
    {
        // Same as forAlgorithm after mapping the name with KeyType.forName.
        return current.select(KeyType.forName(name), type);
    }
    
    public static void setCurrent(SecurityFactory factory)
    {
        SecurityFactory.current = factory;
    }

    public static void resetCurrent()
    {
        current = NULL_FACTORY;
    }

    public PublicKeyParams create(FipsContext context)
    {
        PublicKeyParams impl = newImplementation();
        // Every implementation goes through the FIPS check before it is returned, including null
        // from NullFactory.
        FipsAlgorithmChecker.enforceFips(impl, context);
        return impl;
    }

    abstract PublicKeyParams newImplementation();
    
    public SecurityFactory select(KeyType algorithm, ImplementationType type)
    {
        if (algorithm == null)
        {
            // A null algorithm always yields NULL_FACTORY, whatever factory is current.
            return NULL_FACTORY;
        }

        SecurityFactory factory = null;

        // DEFAULT uses newSignature, SECONDARY newKeyPairGenerator, TERTIARY newKeyAgreement.
        // Other types, or a null result, fall back to this factory.
        if (type == ImplementationType.JAVA)
        {
            factory = algorithm.newSignature();
        }
        else if (type == ImplementationType.NATIVE)
        {
            factory = algorithm.newKeyPairGenerator();
        }
        else if (type == ImplementationType.PKCS11)
        {
            factory = algorithm.newKeyAgreement();
        }
        return (factory != null) ? factory : this;
    }
    
    /**
     * Takes in the name of a class and returns a class object. If the class
     * cannot be found, throws NoClassDefFoundError.
     * 
     * 
     * @param className name of the class
     * @return class object
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // The message is kept, but the ClassNotFoundException itself is not attached as cause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
