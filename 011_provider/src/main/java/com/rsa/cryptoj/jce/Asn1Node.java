package com.rsa.cryptoj.jce;

/**
 * An ASN.1 value of a type. It encodes as DER: the type's header, then the body its subclass writes.
 */
public abstract class Asn1Node {

    final Asn1Tag type;
    /** The length of the content (or of the whole encoding, when it carries its own header). */
    final int length;
    /** Whether encode adds the type's header to the body. */
    final boolean withHeader;

    Asn1Node(Asn1Tag type, int length, boolean withHeader) {
        this.type = type;
        this.length = length;
        this.withHeader = withHeader;
    }

    public Asn1Tag getType() {
        return type;
    }

    /** The same value under another tag of its type. */
    abstract Asn1Node withImplicitTag(Asn1Tag tag);

    /** The same value under another tag (an int of AsnBuilder.makeTag), implicitly. */
    Asn1Node withImplicitTag(int tag) {
        return withImplicitTag(type.withTagging(AsnBuilder.tagClass(tag), AsnBuilder.tagNumber(tag), type.getTypeReference()));
    }

    /** The value inside an explicit tag, as a value kept encoded. */
    Asn1Node withExplicitTag(int tag) {
        byte[] inner = getEncoded();
        DerOutputStream out = new DerOutputStream();
        out.writeHeader(tag, true, inner.length);
        out.write(inner, 0, inner.length);
        return new AnyValue(out.toByteArray());
    }

    /** Writes the content octets. */
    abstract void writeContent(DerOutputStream out);

    void encodeBody(DerOutputStream out) {
        writeContent(out);
    }

    void encode(DerOutputStream out) {
        DerOutputStream body = new DerOutputStream();
        encodeBody(body);
        byte[] content = body.toByteArray();
        if (type.getExplicitTag() != -1) {
            DerOutputStream inner = new DerOutputStream();
            type.writeHeader(inner, content.length);
            inner.write(content, 0, content.length);
            content = inner.toByteArray();
            out.writeHeader(type.getExplicitTag(), true, content.length);
        } else {
            type.writeHeader(out, content.length);
        }
        out.write(content, 0, content.length);
    }

    /** The DER encoding. */
    public byte[] getEncoded() {
        DerOutputStream out = new DerOutputStream();
        encode(out);
        return out.toByteArray();
    }

    /** The component of a SEQUENCE value named identifier; null when it is absent. */
    public Asn1Node child(String identifier) {
        throw new Asn1Exception("Value has no components: " + type.getTypeName());
    }

    /** The number of elements of a SEQUENCE OF or SET OF value. */
    public int size() {
        throw new Asn1Exception("Value has no elements: " + type.getTypeName());
    }

    public Asn1Node elementAt(int index) {
        throw new Asn1Exception("Value has no elements: " + type.getTypeName());
    }
}
