package com.rsa.jsafe.provider.ec;

import java.math.BigInteger;

/**
 * A point in affine coordinates; the point at infinity has null
 * coordinates.
 */
public class ECPoint {

    private final BigInteger x;
    private final BigInteger y;

    public ECPoint(BigInteger x, BigInteger y) {
        this.x = x;
        this.y = y;
    }

    public BigInteger getAffineX() {
        return x;
    }

    public BigInteger getAffineY() {
        return y;
    }
}
