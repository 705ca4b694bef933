/*
 * Holds an object identifier as dotted text; the arc-array constructors join the arcs with dots,
 * so {1, 2, 840} becomes "1.2.840". writeContent turns the text into content octets through
 * OidCodec, and Asn1Node.encode puts the header in front. equals and hashCode look only at the
 * text, so the same identifier under two different tags compares equal.
 */
package com.rsa.cryptoj.jce;

import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

/** An OBJECT IDENTIFIER value, held as dotted text. */
public final class Asn1Encoded extends Asn1Node {

    private final String oid;

    Asn1Encoded(ObjectIdentifier type, String oid) {
        super(type, 0, true);
        this.oid = oid;
    }

    public Asn1Encoded(String oid) {
        this(ObjectIdentifier.INSTANCE, oid);
    }

    Asn1Encoded(ObjectIdentifier type, int[] arcs) {
        this(type, IntStream.of(arcs).mapToObj(String::valueOf).collect(Collectors.joining(".")));
    }

    Asn1Encoded(ObjectIdentifier type, long[] arcs) {
        this(type, LongStream.of(arcs).mapToObj(String::valueOf).collect(Collectors.joining(".")));
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        // The cast needs an ObjectIdentifier type; a tag of any other type class throws
        // ClassCastException.
        return new Asn1Encoded((ObjectIdentifier) tag, oid);
    }

    @Override
    void writeContent(DerOutputStream out) {
        // Only the content octets go out here; the header's length comes from their count.
        byte[] content = OidCodec.encode(oid);
        out.write(content, 0, content.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Asn1Encoded && ((Asn1Encoded) other).oid.equals(oid);
    }

    @Override
    public int hashCode() {
        return oid.hashCode();
    }

    @Override
    public String toString() {
        return oid;
    }
}
