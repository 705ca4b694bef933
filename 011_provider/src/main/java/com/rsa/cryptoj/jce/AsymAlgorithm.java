package com.rsa.cryptoj.jce;

/** Object identifiers of the algorithms and content types the tree names (the tree lacks this class; written from its callers). */
final class AsymAlgorithm {

    /** PKCS #7 / CMS signed-data content type. */
    static final AsymAlgorithm PKCS7_SIGNED_DATA = new AsymAlgorithm("1.2.840.113549.1.7.2");

    private final String oid;

    private AsymAlgorithm(String oid) {
        this.oid = oid;
    }

    /** The identifier as an OBJECT IDENTIFIER value. */
    Asn1Node toNode() {
        return new Asn1Encoded(ObjectIdentifier.INSTANCE, oid);
    }
}
