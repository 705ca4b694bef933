package com.rsa.cryptoj.jce;

import java.io.IOException;

/**
 * ANY: a value of any tag, kept as its whole encoding in an AnyValue. Given a tag, it stands for the
 * primitive types that have no class of their own (strings, times), whose values stay encoded; a
 * string or time value can be made from a String
 * or a Date.
 */
public final class UniversalType extends Asn1Tag {

    public static final UniversalType INSTANCE = new UniversalType(-1, -1, null);

    private UniversalType(int tagClass, int tagNumber, String name) {
        this(tagClass, tagNumber, -1, name);
    }

    /** A type of the tag that stands for the universal type of the number (-1: none), tagged or not. */
    private UniversalType(int tagClass, int tagNumber, int universalNumber, String name) {
        super(tagClass, tagNumber, universalNumber, name);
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
        int number = getUniversalNumber();
        if (value instanceof java.util.Date && (number == 23 || number == 24)) {
            java.util.Date time = (java.util.Date) value;
            return (number == 23 ? new AsnUtcTime(time) : new AsnGeneralizedTime(time)).withImplicitTag(this);
        }
        if (value instanceof String && number != -1) {
            byte[] text = ((String) value).getBytes(number == 12 ? java.nio.charset.StandardCharsets.UTF_8
                    : number == 30 ? java.nio.charset.StandardCharsets.UTF_16BE
                    : number == 28 ? java.nio.charset.Charset.forName("UTF-32BE") : java.nio.charset.StandardCharsets.ISO_8859_1);
            DerOutputStream out = new DerOutputStream();
            writeHeader(out, text.length);
            out.write(text, 0, text.length);
            return new AnyValue(this, out.toByteArray());
        }
        return super.fromValue(value);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name) {
        return new UniversalType(tagClass, tagNumber, getUniversalNumber() != -1 ? getUniversalNumber()
                : tagClass == 0 ? tagNumber : -1, name);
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
