package com.rsa.cryptoj.jce;

import java.io.IOException;

/** A primitive ASN.1 type, read from its content octets. */
public abstract class AbstractAsn1Type extends Asn1Tag {

    AbstractAsn1Type(int tagClass, int tagNumber, int universalNumber, String name) {
        super(tagClass, tagNumber, universalNumber, name);
    }

    /** A value of this type from its content octets. */
    abstract Asn1Node fromBytes(byte[] content);

    @Override
    Asn1Node decodeValue(AsnReader reader) throws IOException {
        if (reader.isConstructed()) {
            throw new Asn1Exception("Expected primitive, was constructed.");
        }
        return fromBytes(reader.readContent());
    }
}
