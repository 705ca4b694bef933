/*
 * Holds the element nodes of a SEQUENCE OF or SET OF value and, when encoded, writes each
 * element's full encoding in array order as the content.
 */
package com.rsa.cryptoj.jce;

/** A SEQUENCE OF (or SET OF) value. */
final class SequenceOfValue extends Asn1Node {

    private final Asn1Node[] elements;

    SequenceOfValue(SequenceOfType type, Asn1Node[] elements) {
        super(type, 0, true);
        // Copied so later changes to the caller's array cannot alter this value; getEntries
        // likewise hands out a copy.
        this.elements = elements.clone();
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public Asn1Node elementAt(int index) {
        return elements[index];
    }

    /** The elements, in order. */
    java.util.List<Asn1Node> getEntries() {
        return java.util.Arrays.asList(elements.clone());
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        // The tag must be a SequenceOfType, or the cast throws ClassCastException.
        return new SequenceOfValue((SequenceOfType) tag, elements);
    }

    @Override
    void writeContent(DerOutputStream out) {
        for (Asn1Node element : elements) {
            element.encode(out);
        }
    }
}
