package com.rsa.crypto;

/**
 * An elliptic-curve point's affine coordinates (the tree calls its members but names no type; written
 * from its callers).
 */
public final class ECPoint {

    private final byte[] x;
    private final byte[] y;

    public ECPoint(byte[] x, byte[] y) {
        this.x = x.clone();
        this.y = y.clone();
    }

    public byte[] getX() {
        return x.clone();
    }

    public byte[] getY() {
        return y.clone();
    }
}
