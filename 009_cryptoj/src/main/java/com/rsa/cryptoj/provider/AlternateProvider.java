/*
 * Supplies a new BlockCipherEngine on each create call, as this holder's engine.
 */
package com.rsa.cryptoj.provider;

final class AlternateProvider extends ProviderHolder {
    CipherEngine5 create() {
        return new BlockCipherEngine();
    }
}
