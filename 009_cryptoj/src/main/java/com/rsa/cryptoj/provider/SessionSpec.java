package com.rsa.cryptoj.provider;

/**
 * The settings of a PKCS #11 session (its one caller, Pkcs11Factory, only hands it out and calls
 * none of its members).
 */
public interface SessionSpec {
}
