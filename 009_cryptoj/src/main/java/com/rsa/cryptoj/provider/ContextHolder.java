/*
 * Holds a FipsContext that keeps its first non-null value; deserialization re-applies FIPS
 * enforcement with the default context.
 */
package com.rsa.cryptoj.provider;

public abstract class ContextHolder implements KeyHolder {

    protected FipsContext context;

    public FipsContext getContext() {
        return context;
    }

    public void setContext(FipsContext newContext) {
        if (context == null) {
            context = newContext;
        }
    }

    private Object readResolve() {
        FipsAlgorithmChecker.enforceFips(this, DefaultRandom.getDefault());
        return this;
    }
}
