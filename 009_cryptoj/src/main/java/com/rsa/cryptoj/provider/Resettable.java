/*
 * Declares a single no-argument reset() method for implementing types.
 */
package com.rsa.cryptoj.provider;

public interface Resettable {
    void reset ();
}
