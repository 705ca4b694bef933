package com.rsa.crypto.ncm.key;

/**
 * A key held on a PKCS #11 device (the tree lacks this type; written from its callers, with the
 * {@code ncm.key.d} they also name joined into it). Only a native module makes such keys; this build
 * has none.
 */
public interface Pkcs11DeviceKey {

    byte[] getManufacturerID();

    byte[] getKeyID();

    void deleteKeyFromDevice();
}
