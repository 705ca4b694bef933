package com.rsa.cryptoj.provider;

/**
 * An optional context-specific element of an ASN.1 template, kept whole (in its caller EcKeyCodec
 * it is the [1] public key of an ECPrivateKey): its identifier
 * octet is bits 16 to 23 of its flags (0xA1: [1], constructed).
 */
public class TaggedElement extends DecodeBuffer {

    private final int identifier;

    public TaggedElement(int flags) {
        super(OPTIONAL);
        this.identifier = (flags >> 16) & 0xFF;
    }

    int identifier() {
        return identifier;
    }
}
