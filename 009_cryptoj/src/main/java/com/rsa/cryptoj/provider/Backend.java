/*
 * Holds a process-wide backend choice. The static `current` field starts as DEFAULT through the
 * static initializer. `setCurrent` replaces it and `reset` restores DEFAULT.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class Backend implements Serializable {
    static final Backend DEFAULT = new DefaultBackend();
    public static Backend current;

    /**
     * Returns what the installed backend's `getDefault` gives. The base `getDefault` returns
     * DEFAULT whichever backend is set.
     */
    public static Backend current() {
        return current.getDefault();
    }

    public static void setCurrent(final Backend backend) {
        Backend.current = backend;
    }

    public static void reset() {
        Backend.current = Backend.DEFAULT;
    }

    public abstract ImplementationType getRandomSource();

    public abstract FieldElement2 getPrimitives();

    public Backend getDefault() {
        return Backend.DEFAULT;
    }
    
    static {
        Backend.current = Backend.DEFAULT;
    }
}
