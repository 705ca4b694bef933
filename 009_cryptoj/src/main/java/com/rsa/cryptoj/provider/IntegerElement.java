package com.rsa.cryptoj.provider;

/**
 * The begin element of a SEQUENCE in an ASN.1 template: the elements after it, up to the matching
 * end marker, are its members.
 */
public class IntegerElement extends BerElement {

    public IntegerElement(int tag) {
        super(tag, 0x3000);
    }

    public IntegerElement(int tag, boolean present, int tagClass) {
        super(tag, present, tagClass, 0x3000);
    }
}
