package com.rsa.cryptoj.core.session;

import com.rsa.cryptoj.provider.SessionSpec;

/**
 * The settings of a PKCS #11 session, as Pkcs11Factory.newSessionSpec hands them out (the tree lacks
 * this class; written from that caller, which sets and reads none of them).
 */
public final class PKCS11SessionSpec implements SessionSpec {
}
