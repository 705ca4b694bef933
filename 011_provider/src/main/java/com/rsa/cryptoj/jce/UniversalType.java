package com.rsa.cryptoj.jce;

import java.io.IOException;

/**
 * ANY: a value of any tag, kept as its whole encoding in an AnyValue (the tree lacks this class;
 * written from its callers). Given a tag, it stands for the primitive types the tree has no class
 * for (INTEGER, BOOLEAN, BIT STRING, strings, times), whose values stay encoded.
 */
public final class UniversalType extends Asn1Tag {

    public static final UniversalType INSTANCE = new UniversalType(-1, -1, null);

    private UniversalType(int tagClass, int tagNumber, String name) {
        super(tagClass, tagNumber, -1, name);
    }

    /** The type of a value whose content has the given length; the length adds nothing to the type. */
    UniversalType withLength(int length) {
        return this;
    }

    /** ANY takes a value of any type as it is. */
    @Override
    Asn1Node fromValue(Object value) {
        if (getTag() == -1 && value instanceof Asn1Node) {
            return (Asn1Node) value;
        }
        return super.fromValue(value);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name) {
        return new UniversalType(tagClass, tagNumber, name);
    }

    @Override
    Asn1Node decodeValue(AsnReader reader) throws IOException {
        return new AnyValue(this, reader.readElement());
    }

    @Override
    public String toString() {
        return super.toString() + "ANY";
    }
}
