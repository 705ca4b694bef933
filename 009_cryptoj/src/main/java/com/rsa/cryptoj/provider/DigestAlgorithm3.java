package com.rsa.cryptoj.provider;

/**
 * The digest algorithms, each with the content octets of its ASN.1 object identifier (the tree
 * lacks this class; written from its callers, with only the algorithm the built code uses).
 */
public final class DigestAlgorithm3 extends AlgorithmBase {

    /** SHA-256, OID 2.16.840.1.101.3.4.2.1. */
    public static final DigestAlgorithm3 SHA256 = new DigestAlgorithm3("SHA256",
            new byte[] { 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01 });

    private final byte[] oid;

    private DigestAlgorithm3(String name, byte[] oid) {
        super(name);
        this.oid = oid;
    }

    /** The content octets of the algorithm's object identifier. */
    byte[] getOid() {
        return oid.clone();
    }
}
