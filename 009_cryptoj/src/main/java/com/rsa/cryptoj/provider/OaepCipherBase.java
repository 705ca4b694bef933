package com.rsa.cryptoj.provider;

/**
 * RSA with OAEP padding (the tree lacks this class; its wrapper RsaOaepCipherSpi names it): RsaCipher
 * on PadScheme.OAEP, whose padder, given no digest, runs EME-OAEP and MGF1 over SHA-1, as
 * "RSA/ECB/OAEPWithSHA-1AndMGF1Padding".
 */
public class OaepCipherBase extends RsaCipher {

    public OaepCipherBase(FipsContext context) {
        super(RsaAlgorithm.RSA, PadScheme.OAEP, context);
    }
}
