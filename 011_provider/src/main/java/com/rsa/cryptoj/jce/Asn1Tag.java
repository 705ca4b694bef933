package com.rsa.cryptoj.jce;

import java.io.IOException;

/**
 * An ASN.1 type: its tag
 * (class and number; class -1 is the universal tag of the type), an optional explicit outer tag,
 * and the type reference it is registered under. A tag is an int, (class &lt;&lt; 24) | number;
 * -1 stands for any tag.
 */
public abstract class Asn1Tag {

    private final int tagClass;
    private final int tagNumber;
    private final int universalNumber;
    private final String name;
    /** The outer tag of an EXPLICIT tagging, else -1. */
    private int explicitTag = -1;

    Asn1Tag(int tagClass, int tagNumber, int universalNumber, String name) {
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;
        this.universalNumber = universalNumber;
        this.name = name;
    }

    /** The tag a value of this type starts with; -1 for any. */
    public int getTag() {
        if (explicitTag != -1) {
            return explicitTag;
        }
        if (tagNumber < 0) {
            return -1;
        }
        return tagClass == -1 ? tagNumber : AsnBuilder.makeTag(tagClass, tagNumber);
    }

    public int getTagClass() {
        return tagClass == -1 ? 0 : tagClass;
    }

    int getTagNumber() {
        return tagNumber;
    }

    int getUniversalNumber() {
        return universalNumber;
    }

    /** The name the type is registered under, else null. */
    public String getTypeReference() {
        return name;
    }

    /** The type reference, else the type's notation. */
    public String getTypeName() {
        return name != null ? name : toString();
    }

    public boolean matchesTag(int tag) {
        return getTag() == -1 || getTag() == tag;
    }

    public boolean isConstructed() {
        return false;
    }

    public int getComponentCount() {
        return 0;
    }

    public int indexOfIdentifier(String identifier) {
        throw new Asn1Exception("Type has no components: " + this);
    }

    public int indexOfTag(int tag) {
        throw new Asn1Exception("Type has no components: " + this);
    }

    public Asn1Tag getComponentType(int index) {
        throw new Asn1Exception("Type has no components: " + this);
    }

    public String getComponentIdentifier(int index) {
        throw new Asn1Exception("Type has no components: " + this);
    }

    /**
     * A value of this type from a Java value; a value node of a compatible type is taken under this
     * type's tags (a SEQUENCE component's implicit or explicit tag).
     */
    Asn1Node fromValue(Object value) {
        if (value instanceof Asn1Node && isCompatibleWith(((Asn1Node) value).type)) {
            Asn1Node node = (Asn1Node) value;
            return node.type.getTag() == getTag() && node.type.getExplicitTag() == explicitTag ? node
                    : node.withImplicitTag(this);
        }
        throw new Asn1Exception("Cannot make a value of " + getTypeName() + " from " + value);
    }

    boolean isCompatibleWith(Asn1Tag other) {
        return other != null && other.getClass() == getClass();
    }

    /** The same type under another tag (implicit tagging) and name. */
    abstract Asn1Tag withTagging(int tagClass, int tagNumber, String name);

    /** The same type inside an explicit outer tag. */
    Asn1Tag explicitly(int tag) {
        Asn1Tag t = withTagging(tagClass, tagNumber, name);
        t.explicitTag = tag;
        return t;
    }

    /** The same type registered under a name. */
    Asn1Tag named(String typeReference) {
        Asn1Tag t = withTagging(tagClass, tagNumber, typeReference);
        t.explicitTag = explicitTag;
        return t;
    }

    /** Decodes the element whose header the reader has just read. */
    Asn1Node decode(AsnReader reader) throws IOException {
        if (explicitTag != -1) {
            if (reader.getTag() != explicitTag || !reader.readHeader()) {
                throw new Asn1Exception("Expected explicit tag " + AsnBuilder.tagToString(explicitTag));
            }
        }
        int tag = explicitTag != -1 ? withTagging(tagClass, tagNumber, name).getTag() : getTag();
        if (tag != -1 && tag != reader.getTag()) {
            throw new Asn1Exception("Actual tag does not match expected tag. (expected: "
                    + AsnBuilder.tagToString(tag) + ", actual: " + AsnBuilder.tagToString(reader.getTag()) + ")");
        }
        Asn1Node node = decodeValue(reader);
        if (explicitTag != -1 && reader.readHeader()) {
            throw new Asn1Exception("More than one value inside an explicit tag.");
        }
        return node;
    }

    abstract Asn1Node decodeValue(AsnReader reader) throws IOException;

    /** The header tag and form of a value of this type, explicit tag aside. */
    void writeHeader(DerOutputStream out, int length) {
        out.writeHeader(explicitTag != -1 ? withTagging(tagClass, tagNumber, name).getTag() : getTag(),
                isConstructed(), length);
    }

    int getExplicitTag() {
        return explicitTag;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + getTag();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((Asn1Tag) other).getTag() == getTag();
    }

    @Override
    public String toString() {
        String prefix = tagClass == -1 ? "" : AsnBuilder.tagToString(AsnBuilder.makeTag(tagClass, tagNumber)) + " ";
        return explicitTag == -1 ? prefix : AsnBuilder.tagToString(explicitTag) + " EXPLICIT " + prefix;
    }
}
