package com.rsa.cryptoj.jce;

/**
 * A component of a SEQUENCE type: its identifier, type, flags (1 DEFAULT, 2 OPTIONAL) and the DER of its
 * DEFAULT value, null when it has none the builder can make.
 */
public final class ComponentType {

    private final String identifier;
    private final Asn1Tag type;
    private final int flags;
    private final byte[] defaultEncoding;

    public ComponentType(String identifier, Asn1Tag type, int flags, byte[] defaultEncoding) {
        this.identifier = identifier;
        this.type = type;
        this.flags = flags;
        this.defaultEncoding = defaultEncoding;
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

    byte[] getDefaultEncoding() {
        return defaultEncoding;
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
