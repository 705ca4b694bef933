package com.rsa.cryptoj.registry;

/**
 * The handle of a key object on a PKCS #11 token (DsaKeyPair and j/Pkcs11RsaKeyPair keep one for
 * each half of the pair they generate; no member of it is called).
 */
public interface KeyHandle
{
}
