package com.rsa.cryptoj.provider;

/**
 * RSA's (PKCS #1) signature factories (a SignatureAlgorithm, as is its sibling ECCurveSecpD):
 * the Java and native implementations share digestFactory
 * (CapabilitiesSigner: KeyArrayHolder); PKCS #11 gets pkcs11Factory, which is null when no PKCS #11 library is present.
 */
final class RsaSignatureAlgorithm extends SignatureAlgorithm {

    RsaSignatureAlgorithm(String name, AlgorithmId id) {
        super(name, id);
    }

    Signer createSigner() {
        return Signer.digestFactory;
    }

    Signer createVerifier() {
        return Signer.digestFactory;
    }

    Signer createKeyGenerator() {
        return Signer.pkcs11Factory;
    }
}
