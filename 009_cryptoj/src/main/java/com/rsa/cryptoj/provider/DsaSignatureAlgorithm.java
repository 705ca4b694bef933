package com.rsa.cryptoj.provider;

/**
 * DSA's signature factories (in the form of its sibling ECCurveSecpD): the Java and native
 * implementations share odFactory (DsaSignatureEngine); PKCS #11 gets dsaFactory, which is null
 * when no PKCS #11 library is present.
 */
final class DsaSignatureAlgorithm extends SignatureAlgorithm {

    DsaSignatureAlgorithm(String name, AlgorithmId id) {
        super(name, id);
    }

    Signer createSigner() {
        return Signer.odFactory;
    }

    Signer createVerifier() {
        return Signer.odFactory;
    }

    Signer createKeyGenerator() {
        return Signer.dsaFactory;
    }
}
