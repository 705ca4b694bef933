package com.rsa.cryptoj.provider;

/**
 * Base of the library's objects that work in a FIPS context: the random generators, parameter and
 * cipher engines (its subclasses read and set the context).
 */
public abstract class MacCore {

    protected FipsContext context;

    public FipsContext getContext() {
        return context;
    }

    public void setContext(FipsContext context) {
        this.context = context;
    }
}
