package com.rsa.cryptoj.registry;

/**
 * The native DSA key pair generation of a PKCS #11 session (DsaKeyPair
 * loads it by the name j.qd, absent, so it stays null: not available): generation from p, q and
 * g with the key objects' templates in a session, which returns the generated pair's data; a field of
 * that data by slot (0 public, 1 private) and tag; loading and unloading the data.
 */
public interface Pkcs11DsaEngine
{
    byte[] computeDsaParams(byte[] paramP, byte[] paramQ, byte[] paramG, int attribute1, int attribute2,
        int attribute3, int attribute4, byte[] templates, byte[] sessionData);

    byte[] extractField(byte[] data, int slot, int tag);

    void loadToken(byte[] data) throws ResultCodes;

    void unloadToken(byte[] data);
}
