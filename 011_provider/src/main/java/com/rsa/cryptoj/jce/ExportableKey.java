package com.rsa.cryptoj.jce;

import java.security.Key;

/**
 * A JCA key over a crypto module's key, whose sensitive data can be cleared (the tree lacks this type;
 * written from its implementations).
 */
public interface ExportableKey extends Key {

    void clearKey();
}
