/*
 * Builds and checks BIT STRING values. fromValue turns named bits or raw octets into content whose
 * first byte counts the unused bits, fromBytes accepts parsed content only in that shape, and
 * withTagging makes a retagged copy of the type.
 */
package com.rsa.cryptoj.jce;

/**
 * BIT STRING, whose values are BitStringValues: a value from named bits (boolean[], DER's form
 * without trailing zero bits) or whole octets.
 */
final class BitStringType extends AbstractAsn1Type {

    static final BitStringType INSTANCE = new BitStringType(-1, 3, null);

    private BitStringType(int tagClass, int tagNumber, String name) {
        super(tagClass, tagNumber, 3, name);
    }

    @Override
    Asn1Node fromValue(Object value) {
        if (value instanceof boolean[]) {
            boolean[] bits = (boolean[]) value;
            int length = bits.length;
            // Trailing false entries are dropped, as DER requires for named bits:
            // {true,false,true,false,false} keeps 3 bits and gives content {5, 0xA0}, that is 5
            // unused bits with bits 0 and 2 as 0x80 and 0x20. All false gives just {0}.
            while (length > 0 && !bits[length - 1]) {
                length--;
            }
            byte[] content = new byte[1 + (length + 7) / 8];
            content[0] = (byte) ((8 - length % 8) % 8);
            for (int i = 0; i < length; i++) {
                if (bits[i]) {
                    content[1 + i / 8] |= (byte) (0x80 >>> (i % 8));
                }
            }
            return new BitStringValue(this, content);
        }
        if (value instanceof byte[]) {
            byte[] octets = (byte[]) value;
            // Whole octets leave no unused bits, so the leading count byte stays 0.
            byte[] content = new byte[octets.length + 1];
            System.arraycopy(octets, 0, content, 1, octets.length);
            return new BitStringValue(this, content);
        }
        return super.fromValue(value);
    }

    @Override
    Asn1Node fromBytes(byte[] content) {
        // Rejects content with no count byte, a count above 7, or a nonzero count with no bit
        // octets.
        if (content.length == 0 || (content[0] & 0xff) > 7 || (content.length == 1 && content[0] != 0)) {
            throw new Asn1Exception("Invalid BIT STRING.");
        }
        return new BitStringValue(this, content);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name) {
        return new BitStringType(tagClass, tagNumber, name);
    }

    @Override
    public String toString() {
        return super.toString() + "BIT STRING";
    }
}
