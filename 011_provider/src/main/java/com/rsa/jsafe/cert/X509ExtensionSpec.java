package com.rsa.jsafe.cert;

/**
 * X.509 extensions (RFC 5280's Extensions), held as their DER encoding (011's ExtensionEncoder reads
 * the encoding).
 */
public final class X509ExtensionSpec {

    private final byte[] encoding;

    public X509ExtensionSpec(byte[] encoding) {
        this.encoding = encoding.clone();
    }

    public byte[] getEncoded() {
        return encoding.clone();
    }
}
