package com.rsa.cryptoj.provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Identifies an algorithm by name and object identifier, for its self-test descriptor and its DER
 * encoding (used by CurveId's digests, GuardHelper, which runs the self-tests of every id,
 * DerEncoder, and j.kI and DebugState, which look one up by name).
 */
public final class AlgorithmId {

    private static final List<AlgorithmId> ALL = new ArrayList<AlgorithmId>();

    static final AlgorithmId MD5 = new AlgorithmId("MD5", 0x2a, 0x86, 0x48, 0x86, 0xf7, 0x0d, 0x02, 0x05);
    static final AlgorithmId SHA1 = new AlgorithmId("SHA1", 0x2b, 0x0e, 0x03, 0x02, 0x1a);
    static final AlgorithmId SHA224 = new AlgorithmId("SHA224", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x04);
    static final AlgorithmId SHA256 = new AlgorithmId("SHA256", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01);
    static final AlgorithmId SHA384 = new AlgorithmId("SHA384", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x02);
    static final AlgorithmId SHA512 = new AlgorithmId("SHA512", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x03);
    // The algorithms of the known-answer tests (KatTestBase's subclasses); only the
    // digests' identifiers are encoded, so these carry none.
    static final AlgorithmId HMAC = new AlgorithmId("HMAC");
    static final AlgorithmId AES = new AlgorithmId("AES");
    static final AlgorithmId TRIPLE_DES = new AlgorithmId("TRIPLE_DES");
    static final AlgorithmId RSA = new AlgorithmId("RSA");
    static final AlgorithmId DSA = new AlgorithmId("DSA");
    static final AlgorithmId ECDSA = new AlgorithmId("ECDSA");
    static final AlgorithmId ECAES = new AlgorithmId("ECAES");
    static final AlgorithmId EC_KEY_PAIR = new AlgorithmId("EC_KEY_PAIR");
    static final AlgorithmId HMACDRBG = new AlgorithmId("HMACDRBG");
    static final AlgorithmId SELF_TEST = new AlgorithmId("SELF_TEST");
    // The random generators
    static final AlgorithmId FIPS186_RANDOM = new AlgorithmId("FIPS186Random");
    static final AlgorithmId ECDRBG = new AlgorithmId("ECDRBG");

    private final String name;
    private final byte[] oid;

    private AlgorithmId(String name, int... oid) {
        this.name = name;
        this.oid = new byte[oid.length];
        for (int i = 0; i < oid.length; i++) {
            this.oid[i] = (byte) oid[i];
        }
        ALL.add(this);
    }

    String getName() {
        return name;
    }

    /** The content octets of the object identifier. */
    byte[] getOid() {
        return oid.clone();
    }

    /**
     * The id of that name, whatever its case (j.kI hands it the kat.fail setting lower-cased), or null.
     */
    public static AlgorithmId forName(String name) {
        for (AlgorithmId id : ALL) {
            if (id.name.equalsIgnoreCase(name)) {
                return id;
            }
        }
        return null;
    }

    /** Every algorithm id, in declaration order. */
    static Iterator getAll() {
        return ALL.iterator();
    }

    public String toString() {
        return name;
    }
}
