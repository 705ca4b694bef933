package com.rsa.cryptoj.provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Identifies an algorithm by name and object identifier, for its self-test descriptor and its DER
 * encoding (the tree lacks this class; written from its callers: CurveId's digests, GuardHelper,
 * which runs the self-tests of every id, and DerEncoder).
 */
final class AlgorithmId {

    private static final List<AlgorithmId> ALL = new ArrayList<AlgorithmId>();

    static final AlgorithmId MD5 = new AlgorithmId("MD5", 0x2a, 0x86, 0x48, 0x86, 0xf7, 0x0d, 0x02, 0x05);
    static final AlgorithmId SHA1 = new AlgorithmId("SHA1", 0x2b, 0x0e, 0x03, 0x02, 0x1a);
    static final AlgorithmId SHA224 = new AlgorithmId("SHA224", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x04);
    static final AlgorithmId SHA256 = new AlgorithmId("SHA256", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01);
    static final AlgorithmId SHA384 = new AlgorithmId("SHA384", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x02);
    static final AlgorithmId SHA512 = new AlgorithmId("SHA512", 0x60, 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x03);
    /** The random generators, which have no object identifier. */
    static final AlgorithmId FIPS186_RANDOM = new AlgorithmId("FIPS186Random");
    static final AlgorithmId ECDRBG = new AlgorithmId("ECDRBG");
    static final AlgorithmId HMACDRBG = new AlgorithmId("HMACDRBG");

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

    /** Every algorithm id, in declaration order. */
    static Iterator getAll() {
        return ALL.iterator();
    }

    public String toString() {
        return name;
    }
}
