package com.rsa.cryptoj.provider;

/**
 * Self-test parameters and state of a key descriptor (the tree lacks this class; the code built
 * here only names the type).
 */
public class KeyParameters {
}
