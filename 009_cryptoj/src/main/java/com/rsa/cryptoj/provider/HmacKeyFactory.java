package com.rsa.cryptoj.provider;

/**
 * The secret-key factory of HMAC keys (the tree lacks this base of its wrappers
 * DefaultHmacKeyFactory, DigestEngine6, HmacKeyFactoryDefault, TertiaryParamSpec; written like the
 * other secret-key factories, DesCbcKatTest for RC4): the key is the library's HMAC key.
 */
public class HmacKeyFactory extends AbstractSecretKeyFactory {

    public HmacKeyFactory(FipsContext context) {
        super(CipherAlgorithm.HMAC, context);
    }
}
