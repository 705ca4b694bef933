package com.rsa.cryptoj.jce;

/** The CMS content types the tree compares with (the tree lacks this class; written from its callers). */
final class ContentTypeConstants {

    /** id-data, RFC 5652. */
    static final Asn1Encoded DATA = new Asn1Encoded(ObjectIdentifier.INSTANCE, "1.2.840.113549.1.7.1");

    private ContentTypeConstants() {
    }
}
