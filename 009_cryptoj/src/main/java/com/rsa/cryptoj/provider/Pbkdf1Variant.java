/*
 * Variant whose newReader returns a new Pbkdf1Engine on each call.
 */
package com.rsa.cryptoj.provider;

final class Pbkdf1Variant extends Variant {
    PbeEngine2 newReader() {
        return new Pbkdf1Engine();
    }
}
