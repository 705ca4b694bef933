package com.rsa.cryptoj.provider;

/**
 * Sensitive data that its users clear after use (the tree lacks this type; written from BigNumber,
 * which extends it). The code built so far calls none of its members.
 */
public interface SecretData {
}
