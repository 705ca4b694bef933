package com.rsa.cryptoj.jce;

/** A BOOLEAN value, DER's FF for true (the tree lacks this class; written from its callers). */
final class AsnBoolean extends ByteContent {

    static final Asn1Tag TYPE = UniversalType.INSTANCE.withTagging(0, 1, null);

    AsnBoolean(boolean value) {
        this(TYPE, new byte[] {(byte) (value ? 0xff : 0)});
    }

    private AsnBoolean(Asn1Tag type, byte[] content) {
        super(type, content);
    }

    boolean getValue() {
        return content.length > 0 && content[0] != 0;
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        return new AsnBoolean(tag, content);
    }
}
