package com.rsa.crypto.ncm;

/**
 * A native module bound to one PKCS #11 session; f() closes the session. No native module exists in
 * this build.
 */
public interface b {

    void f();
}
