package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class CryptoJDefaultDigest extends AbstractRsaPssParameters {

    /** 
     * Default constructor. Uses the mode and role reported by CryptoJ. */
    public CryptoJDefaultDigest()
    {
        // Mode and role are read from CryptoJ when this constructor runs.
        this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    
    /** Constructs an instance for the specified FipsContext. */
    public CryptoJDefaultDigest(FipsContext f)
    {
        // Uses no digest, with PKCS1 block type 01 padding.
        super(CurveId.NO_DIGEST, SignatureAlgorithm.RSA,
                PadScheme2.PKCS1_BLOCK01_PAD, f);
    }

}
