package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

/**
 * This class represents packages of MAC algorithms.
 */
public abstract class MacType
extends AlgorithmBase {

    
    /** 
     * A package for HMAC algorithms.
     *
     */
    public static final MacType HMAC =
        new NamedSpec("HMAC", AlgorithmId.HMAC);
    

    /**
     * Package-private, so subclasses such as NamedSpec must live in this package.
     */
    MacType(String name, AlgorithmId id) {
        super(name, id);
    }
    
    /**
     * Creates instance of mac implementation from the package.
     *
     * @return  the mac instance.
     */
    public abstract MacEngineProvider createInstance();
}
