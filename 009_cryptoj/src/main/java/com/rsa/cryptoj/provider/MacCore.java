package com.rsa.cryptoj.provider;

/**
 * Base of the library's objects that work in a FIPS context: the random generators, parameter and
 * cipher engines (the tree lacks it; written from its subclasses, which read and set context).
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
