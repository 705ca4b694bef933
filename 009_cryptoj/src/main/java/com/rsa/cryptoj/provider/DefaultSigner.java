package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

/**
 * Signer using the MD2 digest, RSA and PKCS #1 block type 01 padding.
 */
public class DefaultSigner extends AbstractRsaPssParameters
{
    public DefaultSigner()
    {
        // Takes the FIPS context from the current CryptoJ mode and role.
        this(FipsContext.forCodes(CryptoJ.getMode(),
            CryptoJ.getRole()));
    }

    public DefaultSigner(FipsContext fipsContext)
    {
        super(CurveId.MD2, SignatureAlgorithm.RSA,
                PadScheme2.PKCS1_BLOCK01_PAD, fipsContext);
    }
}
