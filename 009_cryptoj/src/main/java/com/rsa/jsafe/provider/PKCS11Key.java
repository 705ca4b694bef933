package com.rsa.jsafe.provider;

import java.security.Key;

/**
 * A key held on a PKCS #11 token. Only a native
 * module makes such keys; this build has none.
 */
public interface PKCS11Key extends Key {

    byte[] getManufacturerId();

    byte[] getKeyId();

    void delete();
}
