/*
 * Keeps its own copy of the encoding, so the caller's later edits don't reach it; null stays null.
 */
package com.rsa.jsafe.provider;

import java.security.spec.KeySpec;

/** A PKCS #11 key's encoding. */
public class PKCS11EncodedKeySpec implements KeySpec {

    private final byte[] encoded;

    public PKCS11EncodedKeySpec(byte[] encoded) {
        this.encoded = encoded == null ? null : encoded.clone();
    }
}
