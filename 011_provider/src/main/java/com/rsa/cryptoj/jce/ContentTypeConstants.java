package com.rsa.cryptoj.jce;

/** The CMS content types 011's CMS code compares with. */
final class ContentTypeConstants {

    /** id-data, RFC 5652. */
    static final Asn1Encoded DATA = new Asn1Encoded(ObjectIdentifier.INSTANCE, "1.2.840.113549.1.7.1");

    private ContentTypeConstants() {
    }
}
