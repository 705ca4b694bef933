package com.rsa.cryptoj.provider;

/**
 * Mode's key factory for PBE (like HmacEngineProvider): each call
 * returns a new password key, PasswordCharArray.
 */
final class PasswordKeyProvider extends Mode {
    BigNumber newCipher() {
        return new PasswordCharArray();
    }
}
