package com.rsa.cryptoj.provider;

import java.security.PrivilegedAction;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the JDK's TlsKeyMaterialSpec of the MAC keys, the cipher keys and the IVs (null where the
 * cipher has none) for TlsKeyMaterialGenerator: returns the key, or the Error to throw.
 */
final class KeyMaterialWithIvAction implements PrivilegedAction {

    private final Class specClass;
    private final Object[] parts;

    KeyMaterialWithIvAction(TlsKeyMaterialGenerator generator, Class specClass, SecretKeySpec clientMac,
            SecretKeySpec serverMac, SecretKeySpec clientKey, IvParameterSpec clientIv, SecretKeySpec serverKey,
            IvParameterSpec serverIv) {
        this.specClass = specClass;
        this.parts = new Object[] { clientMac, serverMac, clientKey, clientIv, serverKey, serverIv };
    }

    public Object run() {
        try {
            return specClass.getConstructor(SecretKey.class, SecretKey.class, SecretKey.class,
                    IvParameterSpec.class, SecretKey.class, IvParameterSpec.class).newInstance(parts);
        } catch (Exception e) {
            return new Error(e.toString());
        }
    }
}
