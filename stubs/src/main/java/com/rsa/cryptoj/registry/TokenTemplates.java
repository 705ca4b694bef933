package com.rsa.cryptoj.registry;

/**
 * Stand-in for the attribute templates of the key objects that the toolkit's native PKCS #11 library
 * generates (DsaKeyPair and j/Pkcs11RsaKeyPair build them before each generation and hand them, with four values
 * written into attributes, to the native call); neither the library nor its template format is shipped,
 * so the member is declared native. No library links it, so a call fails with
 * UnsatisfiedLinkError: PKCS #11 is not available.
 */
public final class TokenTemplates
{
    private TokenTemplates()
    {
    }

    public static native byte[] build(SessionKeyPairGenerator generator, int[] attributes);
}
