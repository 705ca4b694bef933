package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.registry.ResultCodes;

/**
 * The native RSA key pair generation of a PKCS #11 session (Pkcs11RsaKeyPair
 * loads it by the name j.Ko, absent, so it stays null: not available): generation of a key size,
 * exponent and filler with the key objects' templates in a session, which returns the generated
 * pair's data; a property of that data by type (0 public, 1 private), id and index; loading the data.
 */
public interface Pkcs11RsaEngine
{
    byte[] generateKeyPair(int keySize, int e, int filler, int tagValue0, int tagValue1, int tagValue2, int tagValue3,
        byte[] tagTypes, byte[] sessionData);

    byte[] extractField(byte[] keyData, int type, int propertyId, int index);

    void loadToken(byte[] keyData) throws ResultCodes;
}
