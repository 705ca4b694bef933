package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.AlgorithmState;

/**
 * A PKCS #11 session among the sessions a caller hands an engine's init (the tree lacks it; written
 * from Pkcs11DsaSignature, which picks the sessions of this type and asks each its id). Sessions
 * come from an open token; the tree opens none.
 */
public interface Pkcs11Session extends AlgorithmState
{
    byte[] getSessionId();
}
