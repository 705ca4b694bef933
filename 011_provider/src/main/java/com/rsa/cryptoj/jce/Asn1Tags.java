package com.rsa.cryptoj.jce;

/** Tag constants. */
final class Asn1Tags {

    private Asn1Tags() {
    }

    /** The tag that writes content octets without a header. */
    static int contentTag() {
        return -1;
    }
}
