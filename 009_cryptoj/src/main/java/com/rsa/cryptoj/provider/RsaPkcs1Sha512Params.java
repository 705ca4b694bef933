/*
 * Configures AbstractRsaPssParameters with SHA512, RSA and PKCS1 block 01 padding; the no-argument
 * form builds its FipsContext from the current CryptoJ mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class RsaPkcs1Sha512Params 
	extends AbstractRsaPssParameters 
{
    public RsaPkcs1Sha512Params () 
    {
    	this (FipsContext.forCodes (CryptoJ.getMode(), CryptoJ.getRole ()));
    }
    
    public RsaPkcs1Sha512Params (FipsContext ctx) 
    {
        super (CurveId.SHA512, SignatureAlgorithm.RSA, PadScheme2.PKCS1_BLOCK01_PAD, ctx);
    }
}
