package com.rsa.cryptoj.provider;

/**
 * The key pair algorithms, those whose keys get a pairwise consistency test (used by
 * RandomSelfTestPolicy's pairwise rules and the key pair factories; the
 * KeyPairGenerator SPIs name them per file, Algorithms.DEFAULT in RSA's, KeyPairAlgorithms and
 * GeneratorAlgorithms in others).
 */
public final class Algorithms extends AlgorithmBase {

    public static final Algorithms RSA = new Algorithms("RSA");
    public static final Algorithms DSA = new Algorithms("DSA");
    public static final Algorithms EC = new Algorithms("EC");
    public static final Algorithms DH = new Algorithms("DH");

    private Algorithms(String name) {
        super(name);
    }

    /** The key pair factory of the Java implementation (KeyPairFactory's names for them). */
    KeyPairFactory getFirst() {
        return this == RSA ? KeyPairFactory.fifthFactory : this == DSA ? KeyPairFactory.secondFactory
            : this == EC ? KeyPairFactory.thirdFactory : KeyPairFactory.fourthFactory;
    }

    /** The native implementation's, the Java one (as KeyType's native factories are). */
    KeyPairFactory getSecond() {
        return getFirst();
    }

    /** The PKCS #11 implementation's: RSA's and DSA's PKCS #11 factories, none for EC and DH. */
    KeyPairFactory getThird() {
        return this == RSA ? KeyPairFactory.pkcs11RsaFactory : this == DSA ? KeyPairFactory.pkcs11DsaFactory : null;
    }
}
