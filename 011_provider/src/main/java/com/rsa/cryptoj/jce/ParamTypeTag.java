/*
 * Decodes the NULL type, universal tag 5, and makes copies of it under other tags for implicit
 * tagging.
 */
package com.rsa.cryptoj.jce;

/** The NULL type, as algorithm parameters carry it. */
public final class ParamTypeTag extends AbstractAsn1Type {

    public static final ParamTypeTag INSTANCE = new ParamTypeTag(-1, 5, null);

    private ParamTypeTag(int tagClass, int tagNumber, String name) {
        super(tagClass, tagNumber, 5, name);
    }

    @Override
    Asn1Node fromBytes(byte[] content) {
        // NULL content must be empty, so any octet is rejected.
        if (content.length != 0) {
            throw new Asn1Exception("NULL with content.");
        }
        return new NullParams(this);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name) {
        // The copy keeps the empty-content rule under the new class and number.
        return new ParamTypeTag(tagClass, tagNumber, name);
    }

    @Override
    public String toString() {
        return super.toString() + "NULL";
    }
}
