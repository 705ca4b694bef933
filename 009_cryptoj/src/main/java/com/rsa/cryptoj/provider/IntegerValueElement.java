package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * An INTEGER in an ASN.1 template. It is built from
 * an int or from big-endian bytes (unsigned: a leading zero octet is added where the top bit is
 * set); after a decode, data, offset and length give its two's complement contents octets, and
 * getValue() its value as an int.
 */
public class IntegerValueElement extends BerElement {

    public IntegerValueElement(int tag) {
        super(tag, 0x200);
    }

    public IntegerValueElement(int tag, boolean present, int tagClass, int value) {
        super(tag, present, tagClass, 0x200);
        setBytes(BigInteger.valueOf(value).toByteArray());
    }

    public IntegerValueElement(int tag, boolean present, int tagClass, byte[] value, int offset,
            int length, boolean unsigned) {
        super(tag, present, tagClass, 0x200);
        if (value != null)
            setBytes((unsigned ? new BigInteger(1, value, offset, length)
                    : new BigInteger(value, offset, length)).toByteArray());
    }

    /** Sets the value from big-endian bytes and whether the element is written. */
    void setValue(byte[] value, int offset, int length, boolean present, boolean unsigned) {
        setBytes((unsigned ? new BigInteger(1, value, offset, length) : new BigInteger(value, offset, length))
                .toByteArray());
        this.present = present;
    }

    private void setBytes(byte[] contents) {
        this.data = contents;
        this.offset = 0;
        this.length = contents.length;
    }

    /** The value, of which only the low 32 bits are kept. */
    public int getValue() {
        return length == 0 ? 0 : new BigInteger(data, offset, length).intValue();
    }
}
