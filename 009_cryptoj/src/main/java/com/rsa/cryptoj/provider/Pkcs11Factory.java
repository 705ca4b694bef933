package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.core.session.PKCS11Session;
import com.rsa.cryptoj.core.session.PKCS11SessionSpec;

import java.io.Serializable;

/**
 * This class provides methods to allocate session and session spec instances for PKCS11 operations.
 */
public final class Pkcs11Factory implements Serializable {
    /**
     * Only the static factories are used; the constructor is private so no instance exists.
     */
    private Pkcs11Factory() {
        // prevent instantiation
    }

    /**
     * Factory method for creating a new session.
     * @return a new PKCS11 session.
     */
    public static AlgorithmState newSession() {
        // Each call returns a fresh session; nothing is cached or shared.
        return new PKCS11Session();
    }


    /**
     * Factory method for creating new PKCS11 session specs.
     * @return a new PKCS11 session spec.
     */
    public static SessionSpec newSessionSpec() {
        // Each call returns a fresh spec.
        return new PKCS11SessionSpec();
    }
}
