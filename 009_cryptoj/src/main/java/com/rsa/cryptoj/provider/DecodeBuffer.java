package com.rsa.cryptoj.provider;

/**
 * An element of an ASN.1 template kept as its whole encoding, tag and length included: its flags
 * carry the special flags and, in bits 8 to 15, the identifier octet it takes (0xFF: any, 0x05:
 * NULL, 0x30: a SEQUENCE). After a decode, data and offset point at the element's first octet and
 * length counts all of its octets; for an encode, the given bytes are written as they are.
 */
public class DecodeBuffer extends BerElement {

    public DecodeBuffer(int flags) {
        super(flags & ~0xFFFF, flags & 0xFF00);
    }

    public DecodeBuffer(int flags, boolean present, int tagClass, byte[] data, int offset, int length) {
        super(flags & ~0xFFFF, present, tagClass, flags & 0xFF00);
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    boolean isContainer() {
        return false;
    }

    void decoded(byte[] buffer, int start, int contents, int end) throws BerException {
        super.decoded(buffer, start, contents, end);
        this.offset = start;
        this.length = end - start;
    }
}
