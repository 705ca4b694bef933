package com.rsa.cryptoj.jce;

import java.io.IOException;

/**
 * A CHOICE type, e.g. SignerIdentifier, as TypeRegistryBuilder reads it. It has no tag of its own: a
 * value is the value of the alternative
 * whose tag the encoding carries, so its type's tag tells which alternative it is.
 */
final class ChoiceType extends Asn1Tag {

    private final ComponentType[] alternatives;

    ChoiceType(ComponentType[] alternatives) {
        this(-1, -1, null, alternatives);
    }

    private ChoiceType(int tagClass, int tagNumber, String name, ComponentType[] alternatives) {
        super(tagClass, tagNumber, -1, name);
        this.alternatives = alternatives.clone();
    }

    @Override
    public boolean matchesTag(int tag) {
        for (ComponentType alternative : alternatives) {
            if (alternative.getType().matchesTag(tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    Asn1Node fromValue(Object value) {
        if (value instanceof Asn1Node) {
            for (ComponentType alternative : alternatives) {
                if (alternative.getType().isCompatibleWith(((Asn1Node) value).type)) {
                    return (Asn1Node) value;
                }
            }
        }
        return super.fromValue(value);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name) {
        return new ChoiceType(tagClass, tagNumber, name, alternatives);
    }

    @Override
    Asn1Node decodeValue(AsnReader reader) throws IOException {
        for (ComponentType alternative : alternatives) {
            if (alternative.getType().matchesTag(reader.getTag())) {
                return alternative.getType().decode(reader);
            }
        }
        throw new Asn1Exception("No alternative of " + getTypeName() + " has tag " + AsnBuilder.tagToString(reader.getTag()));
    }

    @Override
    public String toString() {
        return super.toString() + "CHOICE";
    }
}
