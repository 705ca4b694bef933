package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for all key type aliases.
 *
 * Key types represent a specific public key algorithm and register
 * themselves by name on creation.
 */
public abstract class KeyType extends AlgorithmBase {

    /** The key type registry. */
    private static final Map REGISTRY = new HashMap();

    /** The RSA key type. */
    public static final KeyType RSA = new CipherModeOption("RSA");

    /** The DSA key type. */
    public static final KeyType DSA = new ModulusTypeA("DSA");

    /** The Diffie-Hellman key type. */
    public static final KeyType DH = new ModulusTypeB("DH");

    /** The Elliptic Curve Cryptography (ECC) key type. */
    public static final KeyType EC = new ModulusTypeC("EC");

    /**
     * Creates a new KeyType object for the specified name.
     *
     * @param name the algorithm name.
     */
    KeyType(String name) {
        super(name);
        // REGISTRY is declared before the constants, so it already exists when their constructors
        // register here. A later key type with the same name replaces the earlier entry.
        REGISTRY.put(name, this);
    }

    /**
     * Returns the key type having the specified name, or
     * <code>null</code> if no such key type could be found.
     *
     * @param name the key type name.
     */
    static KeyType forName(String name) {
        // Exact, case-sensitive match; unknown names give null.
        return (KeyType)REGISTRY.get(name);
    }

    abstract SecurityFactory newSignature();

    abstract SecurityFactory newKeyPairGenerator();

    abstract SecurityFactory newKeyAgreement();

}
