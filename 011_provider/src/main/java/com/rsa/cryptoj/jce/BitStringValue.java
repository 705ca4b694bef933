package com.rsa.cryptoj.jce;

/** A BIT STRING value: its content is the count of unused bits, then the bits. */
final class BitStringValue extends ByteContent {

    BitStringValue(Asn1Tag type, byte[] content) {
        super(type, content);
    }

    /** The octets of the bits (the last one's unused bits zero). */
    byte[] getBytes() {
        return java.util.Arrays.copyOfRange(content, 1, content.length);
    }

    /** One entry a bit, bit 0 first. */
    boolean[] getBits() {
        boolean[] bits = new boolean[(content.length - 1) * 8 - (content[0] & 0xff)];
        for (int i = 0; i < bits.length; i++) {
            bits[i] = (content[1 + i / 8] & (0x80 >>> (i % 8))) != 0;
        }
        return bits;
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        return new BitStringValue(tag, content);
    }
}
