package com.rsa.cryptoj.provider;

/**
 * dispose does nothing here; subclasses that hold resources must override it.
 */
abstract class AbstractSourceBase 
    implements PrecomputeCallback {
    /**
     * This method does nothing.
     */
    public void dispose() {}
}
