package com.rsa.jsafe.cert;

/**
 * An attribute of a CMS signer: its type's object identifier and the DER encodings of its values.
 */
public final class Attribute {

    private final String type;
    private final byte[][] values;

    public Attribute(String type, byte[][] values) {
        this.type = type;
        this.values = values;
    }

    public String getType() {
        return type;
    }

    public byte[][] getValues() {
        return values.clone();
    }
}
