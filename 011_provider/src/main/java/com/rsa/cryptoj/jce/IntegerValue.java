/*
 * Holds the two's complement content octets of an INTEGER, built from raw bytes or through
 * BigInteger. It decodes them back as a BigInteger, an int (low 32 bits) or decimal text.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;

/** An INTEGER value. */
final class IntegerValue extends ByteContent {

    IntegerValue(Asn1SignedDataTag type, byte[] content) {
        super(type, content);
        // Zero-length content carries no value and is rejected; zero itself comes from toByteArray
        // as the single octet 00.
        if (content.length == 0) {
            throw new Asn1Exception("Empty content for INTEGER.");
        }
    }

    IntegerValue(BigInteger value) {
        this(Asn1SignedDataTag.INSTANCE, value.toByteArray());
    }

    IntegerValue(long value) {
        this(BigInteger.valueOf(value));
    }

    BigInteger bigIntegerValue() {
        return new BigInteger(content);
    }

    int intValue() {
        return bigIntegerValue().intValue();
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        return new IntegerValue((Asn1SignedDataTag) tag, content);
    }

    @Override
    public String toString() {
        return bigIntegerValue().toString();
    }
}
