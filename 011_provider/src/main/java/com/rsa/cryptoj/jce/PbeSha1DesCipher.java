package com.rsa.cryptoj.jce;

import java.util.List;

/**
 * Password-Based Encryption using SHA-1 and DES CBC.
 */
public class PbeSha1DesCipher extends PbeCipherBase {

    /**
     * Constructor.
     * @param c Provider context
     * @param trustAnchors List of algorithms
     */
    public PbeSha1DesCipher(ProviderContext c, List<AlgorithmEntry> trustAnchors) {
        super("PBE/PKCS5/SHA1/DES/CBC/64", c, trustAnchors);
    }

    /**
     * Returns the block size of the cipher execution.
     * @return Block size in bytes
     */
    @Override
    protected int engineGetBlockSize() {
        // DES has a fixed 8-byte (64-bit) block, whatever the key or parameters.
        return 8;
    }
}
