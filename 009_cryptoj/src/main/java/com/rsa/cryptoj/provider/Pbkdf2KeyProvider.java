package com.rsa.cryptoj.provider;

/**
 * Mode's key factory for PBKDF2 (factoryM; like PasswordKeyProvider):
 * each call returns a new PBKDF2 key, PbeKeyGenerator.
 */
final class Pbkdf2KeyProvider extends Mode {
    BigNumber newCipher() {
        return new PbeKeyGenerator();
    }
}
