package com.rsa.jsafe.cert;

/** An X.509 GeneralName (RFC 5280), held as its DER encoding. */
public final class GeneralName {

    private final byte[] encoding;

    public GeneralName(byte[] encoding) {
        this.encoding = encoding.clone();
    }

    public byte[] getEncoded() {
        return encoding.clone();
    }
}
