package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * A BIT STRING of whole octets in an ASN.1 template (its caller ECParametersCodec holds a curve's
 * seed in it): after a decode, data, offset and length
 * give the octets after the unused-bits octet; for an encode, setValue gives them.
 */
public class OptionalBytesElement extends BerElement {

    public OptionalBytesElement(int tag) {
        super(tag, 0x300);
    }

    public OptionalBytesElement(int tag, boolean present, int tagClass, byte[] data, int offset, int length) {
        super(tag, present, tagClass, 0x300);
        setValue(data, offset, length, present, false);
    }

    /** Sets the octets (copied when copy is set) and whether the element is written. */
    void setValue(byte[] value, int offset, int length, boolean present, boolean copy) {
        this.data = value != null && copy ? Arrays.copyOfRange(value, offset, offset + length) : value;
        this.offset = value != null && copy ? 0 : offset;
        this.length = length;
        this.present = present;
    }

    byte[] contents() throws BerException {
        byte[] out = new byte[length + 1];
        if (data != null)
            System.arraycopy(data, offset, out, 1, length);
        return out;
    }

    void decoded(byte[] buffer, int start, int contents, int end) throws BerException {
        if (end == contents || buffer[contents] != 0)
            throw new BerException("A BIT STRING of whole octets expected.");
        super.decoded(buffer, start, contents + 1, end);
    }
}
