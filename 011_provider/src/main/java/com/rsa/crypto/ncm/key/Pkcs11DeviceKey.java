package com.rsa.crypto.ncm.key;

/**
 * A key held on a PKCS #11 device. Only a native module makes such keys; this build has none.
 */
public interface Pkcs11DeviceKey {

    byte[] getManufacturerID();

    byte[] getKeyID();

    void deleteKeyFromDevice();
}
