/*
 * Builds IntegerValues either from BigInteger, Integer or Long values or from decoded content
 * octets. Universal class -1 with number 2 gives the plain INTEGER tag; withTagging keeps
 * universal number 2 under any new tag.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;

/**
 * The INTEGER type (SignedDataVerifier reads SignedData's version with it; TypeRegistryBuilder reads
 * INTEGER as it). Its values are IntegerValues.
 */
public final class Asn1SignedDataTag extends AbstractAsn1Type {

    public static final Asn1SignedDataTag INSTANCE = new Asn1SignedDataTag(-1, 2, null);

    private Asn1SignedDataTag(int tagClass, int tagNumber, String name) {
        super(tagClass, tagNumber, 2, name);
    }

    @Override
    Asn1Node fromValue(Object value) {
        if (value instanceof BigInteger) {
            // toByteArray gives minimal big-endian two's complement: 128 becomes 00 80, -1 becomes
            // FF.
            return new IntegerValue(this, ((BigInteger) value).toByteArray());
        }
        if (value instanceof Integer || value instanceof Long) {
            // Integer and Long both go through longValue, so 5 encodes as 05 whichever it was.
            return new IntegerValue(this, BigInteger.valueOf(((Number) value).longValue()).toByteArray());
        }
        // A compatible value node is retagged; anything else throws Asn1Exception.
        return super.fromValue(value);
    }

    @Override
    Asn1Node fromBytes(byte[] content) {
        // Decoded content octets are kept as they are.
        return new IntegerValue(this, content);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name) {
        return new Asn1SignedDataTag(tagClass, tagNumber, name);
    }

    @Override
    public String toString() {
        return super.toString() + "INTEGER";
    }
}
