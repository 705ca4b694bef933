package com.rsa.cryptoj.jce;

/**
 * Version numbers of CMS structures (its callers make an INTEGER of getOid()): RFC 5652's CMSVersion
 * values.
 */
final class OidTable {

    static final OidTable V0 = new OidTable(0);
    static final OidTable V2 = new OidTable(2);

    private final long value;

    private OidTable(long value) {
        this.value = value;
    }

    long getOid() {
        return value;
    }
}
