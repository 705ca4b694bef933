/*
 * Keeps its own copy of each ID, so the caller's later edits don't reach it; either ID may be
 * null.
 */
package com.rsa.jsafe.provider;

import java.security.spec.KeySpec;

/** Names a key on a PKCS #11 token. */
public class PKCS11KeySpec implements KeySpec {

    private final byte[] manufacturerId;
    private final byte[] keyId;

    public PKCS11KeySpec(byte[] manufacturerId, byte[] keyId) {
        this.manufacturerId = manufacturerId == null ? null : manufacturerId.clone();
        this.keyId = keyId == null ? null : keyId.clone();
    }
}
