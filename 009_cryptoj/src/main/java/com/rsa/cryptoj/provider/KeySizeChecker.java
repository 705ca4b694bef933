/*
 * Permits algorithm code 2 at any positive size, and code 3 only from 1024 bits up.
 */
package com.rsa.cryptoj.provider;

public final class KeySizeChecker {
    public static boolean isAllowed(int keyAlgo, int keyBits) {
        return (keyAlgo == 2 && keyBits > 0)
            || (keyAlgo == 3 && keyBits >= 1024);
    }
}
