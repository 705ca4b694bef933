package com.rsa.cryptoj.provider;

/**
 * The key an algorithm state (a PKCS #11 session's, AlgorithmState) holds (the tree lacks it; written
 * from its callers, which only pass it on and call none of its members).
 */
public interface KeyMaterial {
}
