/*
 * Holds the content octets of an ENUMERATED value. The numeric constructors encode the value in
 * two's complement through BigInteger, so 255 becomes 00 FF, and intValue decodes it back, keeping
 * only the low 32 bits.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;

/** An ENUMERATED value, its content the two's complement octets. */
final class EnumeratedValue extends ByteContent {

    EnumeratedValue(EnumeratedType type, byte[] content) {
        super(type, content);
    }

    EnumeratedValue(EnumeratedType type, BigInteger value) {
        this(type, value.toByteArray());
    }

    EnumeratedValue(EnumeratedType type, long value) {
        this(type, BigInteger.valueOf(value));
    }

    int intValue() {
        return new BigInteger(content).intValue();
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        return new EnumeratedValue((EnumeratedType) tag, content);
    }
}
