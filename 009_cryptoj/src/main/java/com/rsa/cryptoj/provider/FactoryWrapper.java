package com.rsa.cryptoj.provider;

import java.security.AccessController;

/**
 * Instantiates a factory whose class a ClassResolver names (EngineFactory3 wraps its native digest
 * factories with it). The instance is made in a privileged action; a class that cannot be found or
 * built gives null.
 */
final class FactoryWrapper {

    private FactoryWrapper() {
    }

    static Object wrap(ClassResolver resolver) {
        return AccessController.doPrivileged(new PrivilegedInstantiator(resolver));
    }
}
