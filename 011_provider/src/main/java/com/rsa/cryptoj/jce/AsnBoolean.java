/*
 * Holds a BOOLEAN as one content byte: FF when built from true, 00 from false. getValue reads any
 * nonzero first byte as true and empty content as false. The nested Type builds values from a
 * Boolean or a compatible node, and on decoding it accepts only content of exactly one byte. Its
 * universal number 1 stays the same under any tagging.
 */
package com.rsa.cryptoj.jce;

/** A BOOLEAN value, DER's FF for true. */
final class AsnBoolean extends ByteContent {

    /** The BOOLEAN type (TypeRegistryBuilder reads BOOLEAN as it). */
    static final Asn1Tag TYPE = new Type(-1, 1, null);

    AsnBoolean(boolean value) {
        this(TYPE, new byte[] {(byte) (value ? 0xff : 0)});
    }

    private AsnBoolean(Asn1Tag type, byte[] content) {
        super(type, content);
    }

    boolean getValue() {
        // A decoded 01 also reads as true, even though this class itself writes FF.
        return content.length > 0 && content[0] != 0;
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        // Same content byte under the new tag.
        return new AsnBoolean(tag, content);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }

    private static final class Type extends AbstractAsn1Type {

        Type(int tagClass, int tagNumber, String name) {
            super(tagClass, tagNumber, 1, name);
        }

        @Override
        Asn1Node fromValue(Object value) {
            // A non-Boolean value goes to the base, which retags a compatible node or throws.
            return value instanceof Boolean ? new AsnBoolean(this, new byte[] {(byte) ((Boolean) value ? 0xff : 0)})
                    : super.fromValue(value);
        }

        @Override
        Asn1Node fromBytes(byte[] content) {
            // Empty or two-byte content is rejected here, before any value is made.
            if (content.length != 1) {
                throw new Asn1Exception("Invalid BOOLEAN length.");
            }
            return new AsnBoolean(this, content);
        }

        @Override
        Asn1Tag withTagging(int tagClass, int tagNumber, String name) {
            return new Type(tagClass, tagNumber, name);
        }

        @Override
        public String toString() {
            return super.toString() + "BOOLEAN";
        }
    }
}
