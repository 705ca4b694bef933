package com.rsa.cryptoj.jce;

/**
 * One rule of a key policy: whether a key of a kind ("secret", "public", "private", "params") and
 * algorithm may be built.
 */
public interface PolicyRule {

    boolean allows(String kind, String algorithm);
}
