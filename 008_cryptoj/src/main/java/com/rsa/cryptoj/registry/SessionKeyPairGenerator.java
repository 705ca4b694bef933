package com.rsa.cryptoj.registry;

/**
 * A key pair engine that generates on a PKCS #11 token, in one of the sessions its init is given
 * (DsaKeyPair and j/Pkcs11RsaKeyPair implement it and hand themselves to TokenTemplates; no
 * member of it is called).
 */
public interface SessionKeyPairGenerator
{
}
