package com.rsa.cryptoj.jce;

/** A SEQUENCE value: one node a component, null for an absent one. */
final class AsnSequenceValue extends Asn1Node {

    private final Asn1Node[] components;

    AsnSequenceValue(SequenceType type, Asn1Node[] components) {
        super(type, 0, true);
        this.components = components.clone();
    }

    @Override
    public Asn1Node child(String identifier) {
        return components[type.indexOfIdentifier(identifier)];
    }

    /** The component at a position of the type; null when it is absent. */
    @Override
    public Asn1Node elementAt(int index) {
        return components[index];
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        return new AsnSequenceValue((SequenceType) tag, components);
    }

    @Override
    void writeContent(DerOutputStream out) {
        for (Asn1Node component : components) {
            if (component != null) {
                component.encode(out);
            }
        }
    }
}
