package com.rsa.crypto.ncm;

/**
 * A native module bound to one PKCS #11 session (the tree names it only as {@code ncm.b}; written from
 * its caller, which calls f() to close the session). No native module exists in this build.
 */
public interface b {

    void f();
}
