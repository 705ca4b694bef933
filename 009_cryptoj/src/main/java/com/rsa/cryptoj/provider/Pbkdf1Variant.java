package com.rsa.cryptoj.provider;

final class Pbkdf1Variant extends Variant {
    /**
     * Each call returns a new Pbkdf1Engine; no instance is shared.
     */
    Asn1Reader createReader() {
        return new Pbkdf1Engine();
    }
}
