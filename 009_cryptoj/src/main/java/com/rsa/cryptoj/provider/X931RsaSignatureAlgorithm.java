package com.rsa.cryptoj.provider;

/**
 * X9.31 RSA's signature factories (a SignatureAlgorithm, as is its sibling ECCurveSecpD): the
 * Java and native implementations share hashFactory (KeyedEngine2);
 * PKCS #11 gets paramFactory, which makes none.
 */
final class X931RsaSignatureAlgorithm extends SignatureAlgorithm {

    X931RsaSignatureAlgorithm(String name, AlgorithmId id) {
        super(name, id);
    }

    Signer createSigner() {
        return Signer.hashFactory;
    }

    Signer createVerifier() {
        return Signer.hashFactory;
    }

    Signer createKeyGenerator() {
        return Signer.paramFactory;
    }
}
