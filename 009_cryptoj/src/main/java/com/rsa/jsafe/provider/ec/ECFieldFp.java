package com.rsa.jsafe.provider.ec;

import java.math.BigInteger;

/**
 * A prime field, given by its prime p.
 */
public class ECFieldFp implements ECField {

    private final BigInteger p;

    public ECFieldFp(BigInteger p) {
        this.p = p;
    }

    public BigInteger getP() {
        return p;
    }

    public int getFieldSize() {
        return p.bitLength();
    }
}
