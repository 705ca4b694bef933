package com.rsa.cryptoj.provider;

final class DerReaderVariant extends Variant {
    /**
     * Each call returns a new Pkcs12DerPbe (DerReader in the file); no instance is shared.
     */
    PbeEngine2 newReader() {
        return new Pkcs12DerPbe();
    }
}
