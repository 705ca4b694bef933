/*
 * Holds the octets of an OCTET STRING together with the type that tags it.
 */
package com.rsa.cryptoj.jce;

/** An OCTET STRING value. */
final class OctetStringValue extends ByteContent {

    OctetStringValue(OctetStringType type, byte[] octets) {
        super(type, octets);
    }

    OctetStringValue(byte[] octets) {
        this(OctetStringType.INSTANCE, octets);
    }

    byte[] getOctets() {
        // Returns a copy, so callers cannot change the stored octets.
        return content.clone();
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        return new OctetStringValue((OctetStringType) tag, content);
    }
}
