package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Class <code>KeyType</code> is an Enumerated Type, a base class
 * defining the types of cryptographic keys.
 * <p>
 * Available key types are listed as static members of this class:
 * RSA, DSA, DH and EC.
 */

public abstract class KeyType2
    extends AlgorithmBase
{
    /**
     * Must stay above the constants: static fields are set in order, and each constant's
     * constructor adds itself here.
     */
    private static final Map registry = new HashMap();

    /**
     * RSA key type.
     */
    public static final KeyType2 RSA = new SecondaryCipherMode("RSA");

    /**
     * DSA key type.
     */
    public static final KeyType2 DSA = new DsaKeyType("DSA");

    /**
     * DH key type.
     */
    public static final KeyType2 DH = new DhKeyType("DH");

    /**
     * EC key type.
     */
    public static final KeyType2 EC = new PrimaryCipherMode("EC");


    static KeyType2 forName(String name)
    {
        // Returns null for a name that was never registered.
        return (KeyType2) registry.get(name);
    }


    /* Factory methods for building objects associated with this key type */
    abstract KeyFactoryLoader getKeyFactory();
    abstract KeyFactoryLoader getKeyPairGenerator();
    abstract KeyFactoryLoader getParamGenerator();

    // constructor: add name to registry
    KeyType2(String name)
    {
        super(name);

        // A later type with the same name replaces the earlier entry.
        registry.put(name, this);
    }
}
