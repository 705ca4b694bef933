package com.rsa.cryptoj.provider;

/**
 * An ASN.1 template ready to be written (its caller is DerHelper): parse() works out the encoding
 * of the template's elements, readInto copies it out.
 */
final class DerSequence {

    private final BerElement[] elements;
    private byte[] encoding;

    DerSequence(BerElement[] elements) {
        this.elements = elements;
    }

    /** Encodes the elements (DER). */
    void parse() throws BerException {
        encoding = ASN1Codec.berEncode(elements);
    }

    /** Writes the encoding into output at offset and returns its length. */
    int readInto(byte[] output, int offset) {
        System.arraycopy(encoding, 0, output, offset, encoding.length);
        return encoding.length;
    }
}
