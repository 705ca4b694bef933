package com.rsa.jsafe.cms;

import java.security.PrivateKey;
import java.security.Provider;

/**
 * What a recipient decrypts its key with: the private key, and the JCE provider whose cipher to use
 * (null: the library's own).
 */
public class KeyContainer {

    private final PrivateKey privateKey;
    private final Provider cipherJceProvider;

    public KeyContainer(PrivateKey privateKey, Provider cipherJceProvider) {
        this.privateKey = privateKey;
        this.cipherJceProvider = cipherJceProvider;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public Provider getCipherJceProvider() {
        return cipherJceProvider;
    }
}
