package com.rsa.cryptoj.provider;

/**
 * The MAC algorithms the toolkit builds by name (the tree lacks this class; written from
 * JarIntegrityChecker): the integrity check's MAC is HMAC.
 */
final class MacAlgorithms {

    static final String INTEGRITY_MAC = "HMAC";

    private MacAlgorithms() {
    }
}
