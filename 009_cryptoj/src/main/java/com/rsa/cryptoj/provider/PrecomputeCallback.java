/*
 * A callback with a single no-argument run method and no result.
 */
package com.rsa.cryptoj.provider;

public interface PrecomputeCallback {
    void run();
}
