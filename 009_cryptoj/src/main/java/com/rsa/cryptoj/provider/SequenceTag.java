package com.rsa.cryptoj.provider;

/**
 * The begin element of a SET in an ASN.1 template (for its caller, 008's
 * Pkcs11Keys), as IntegerElement begins a SEQUENCE. It is built present: its caller encodes with it.
 */
public class SequenceTag extends BerElement {

    public SequenceTag(int tag) {
        super(tag, true, 0, 0x3100);
    }
}
