package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.BlockTransform3;
import com.rsa.cryptoj.provider.CipherEngine7;

/**
 * The base of the PKCS #11 signature engines (its one subclass
 * Pkcs11DsaSignature calls these members): an init hands it the digest and padder
 * (initDigestAndPadder), and resetState drops them.
 */
public abstract class Pkcs11SignatureBase
{
    protected CipherEngine7 digest;
    protected BlockTransform3 padder;

    protected void initDigestAndPadder(CipherEngine7 digest, BlockTransform3 padder)
    {
        this.digest = digest;
        this.padder = padder;
    }

    public void resetState()
    {
        digest = null;
        padder = null;
    }
}
