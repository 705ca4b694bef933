package com.rsa.cryptoj.provider;

final class DerReaderVariant extends Variant {
    /**
     * Each call returns a new DerReader; no instance is shared.
     */
    Asn1Reader createReader() {
        return new DerReader();
    }
}
