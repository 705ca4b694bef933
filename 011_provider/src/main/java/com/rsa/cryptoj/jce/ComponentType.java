package com.rsa.cryptoj.jce;

/**
 * A component of a SEQUENCE type: its identifier, type and flags (1 DEFAULT, 2 OPTIONAL).
 */
public final class ComponentType {

    private final String identifier;
    private final Asn1Tag type;
    private final int flags;

    public ComponentType(String identifier, Asn1Tag type, int flags) {
        this.identifier = identifier;
        this.type = type;
        this.flags = flags;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Asn1Tag getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public int hashCode() {
        return identifier.hashCode() * 31 + type.hashCode() + flags;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComponentType)) {
            return false;
        }
        ComponentType that = (ComponentType) other;
        return identifier.equals(that.identifier) && type.equals(that.type) && flags == that.flags;
    }
}
