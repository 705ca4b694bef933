package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.io.InputStream;

/** Builds ASN.1 values from encodings, and names tags. */
final class AsnBuilder {

    private static final String[] CLASSES = {"UNIVERSAL ", "APPLICATION ", "", "PRIVATE "};

    private AsnBuilder() {
    }

    static int makeTag(int tagClass, int number) {
        return (tagClass << 24) | number;
    }

    static int tagClass(int tag) {
        return tag >>> 24;
    }

    static int tagNumber(int tag) {
        return tag & 0xffffff;
    }

    static int contextTag(int number) {
        return makeTag(2, number);
    }

    static String tagToString(int tag) {
        return tag == -1 ? "[ANY]" : "[" + CLASSES[tagClass(tag)] + (tag & 0xffffff) + "]";
    }

    /** Decodes the reader's next element as a value of the type. */
    static Asn1Node build(Asn1Tag type, AsnReader reader) throws IOException {
        if (!reader.readHeader()) {
            throw new Asn1Exception("No value to decode.");
        }
        return type.decode(reader);
    }

    /** A value of the registered type from a Java value (Asn1Tag.fromValue). */
    static Asn1Node build(String typeReference, Object value) {
        return TypeRegistry.INSTANCE.lookup(typeReference).fromValue(value);
    }

    /** A value of the type from a Java value (Asn1Tag.fromValue). */
    static Asn1Node build(Asn1Tag type, Object value) {
        return type.fromValue(value);
    }

    /**
     * The index of the alternative a CHOICE value is, for a CHOICE whose alternatives are tagged [0],
     * [1], ... in order: its context tag's number.
     */
    static int choiceIndex(Asn1Node value) {
        int tag = value.getType().getTag();
        return tagClass(tag) == 2 ? tagNumber(tag) : -1;
    }

    /** Decodes an encoding as a value of the type. */
    static Asn1Node decodeBytes(Asn1Tag type, byte[] encoding) {
        try {
            return build(type, AsnReader.create(encoding));
        } catch (IOException e) {
            throw new Asn1Exception(e.getMessage());
        }
    }

    /** Decodes an encoding as a value of the registered type. */
    static Asn1Node decodeBytes(String typeReference, byte[] encoding) {
        return decodeBytes(TypeRegistry.INSTANCE.lookup(typeReference), encoding);
    }

    /** Decodes one element of the stream as a value of the registered type. */
    static Asn1Node parse(String typeReference, InputStream in) throws IOException {
        AsnReader reader = AsnReader.open(in);
        if (!reader.isValid()) {
            throw new Asn1Exception("Invalid encoding of " + typeReference);
        }
        return build(TypeRegistry.INSTANCE.lookup(typeReference), reader);
    }
}
