package com.rsa.cryptoj.provider;

/**
 * The settings of a PKCS #11 session (the tree lacks this type; written from Pkcs11Factory, its one
 * caller, which only hands it out and calls none of its members).
 */
public interface SessionSpec {
}
