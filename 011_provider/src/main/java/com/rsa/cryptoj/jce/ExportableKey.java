package com.rsa.cryptoj.jce;

import java.security.Key;

/**
 * A JCA key over a crypto module's key, whose sensitive data can be cleared.
 */
public interface ExportableKey extends Key {

    void clearKey();
}
