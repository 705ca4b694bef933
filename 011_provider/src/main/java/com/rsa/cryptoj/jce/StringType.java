package com.rsa.cryptoj.jce;

/** The ASN.1 string types a value is built as, for CertUtil. */
final class StringType {

    static final Asn1Tag UTF8 = UniversalType.INSTANCE.withTagging(0, 12, null);

    private StringType() {
    }
}
