package com.rsa.cryptoj.provider;

import java.security.PrivilegedAction;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the JDK's TlsKeyMaterialSpec of the two MAC keys alone for TlsKeyMaterialGenerator:
 * returns the key, or the Error to throw.
 */
final class KeyMaterialAction implements PrivilegedAction {

    private final Class specClass;
    private final SecretKeySpec clientMac;
    private final SecretKeySpec serverMac;

    KeyMaterialAction(TlsKeyMaterialGenerator generator, Class specClass, SecretKeySpec clientMac,
            SecretKeySpec serverMac) {
        this.specClass = specClass;
        this.clientMac = clientMac;
        this.serverMac = serverMac;
    }

    public Object run() {
        try {
            return specClass.getConstructor(SecretKey.class, SecretKey.class).newInstance(clientMac, serverMac);
        } catch (Exception e) {
            return new Error(e.toString());
        }
    }
}
