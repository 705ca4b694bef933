package com.rsa.cryptoj.core.session;

import com.rsa.cryptoj.provider.SessionSpec;

/**
 * The settings of a PKCS #11 session, as Pkcs11Factory.newSessionSpec hands them out (that caller
 * sets and reads none of them).
 */
public final class PKCS11SessionSpec implements SessionSpec {
}
