package com.rsa.cryptoj.provider;

/**
 * The secret-key factory of RC5 keys that KeyAgreementBase makes its RC5 secret with (like its
 * siblings there, kQ for RC2 and DesCbcKatTest for RC4): the key is the library's RC5 key. Its
 * one-line wrapper is SecretKeyFactorySpi2.
 */
public class Rc5KeyFactory extends AbstractSecretKeyFactory {
    public Rc5KeyFactory(FipsContext context) {
        super(CipherAlgorithm.RC5, context);
    }
}
