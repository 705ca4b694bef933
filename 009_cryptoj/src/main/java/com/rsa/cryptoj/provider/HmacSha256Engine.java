package com.rsa.cryptoj.provider;

/**
 * The secret-key factory of RC2 keys: KeyAgreementBase makes its RC2 secret with it (the tree lacks
 * this base of its wrappers ChaChaCipherSpi, DefaultPrngEngine3, EcDrbgDefault; written like the other
 * secret-key factories, DesCbcKatTest for RC4): the key is the library's RC2 key.
 */
public class HmacSha256Engine extends AbstractSecretKeyFactory {
    public HmacSha256Engine(FipsContext context) {
        super(CipherAlgorithm.RC2, context);
    }
}
