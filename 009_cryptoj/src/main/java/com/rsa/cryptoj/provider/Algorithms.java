package com.rsa.cryptoj.provider;

/**
 * The key pair algorithms, those whose keys get a pairwise consistency test (the tree lacks it;
 * written from its callers: RandomSelfTestPolicy's pairwise rules, the key pair factories).
 */
public final class Algorithms extends AlgorithmBase {

    public static final Algorithms RSA = new Algorithms("RSA");
    public static final Algorithms DSA = new Algorithms("DSA");
    public static final Algorithms EC = new Algorithms("EC");

    private Algorithms(String name) {
        super(name);
    }
}
