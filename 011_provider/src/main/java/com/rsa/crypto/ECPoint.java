package com.rsa.crypto;

/**
 * An elliptic-curve point's affine coordinates.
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

    /** The X9.62 uncompressed form: 04, then X and Y as they are held. */
    public byte[] getEncoded() {
        byte[] out = new byte[1 + x.length + y.length];
        out[0] = 4;
        System.arraycopy(x, 0, out, 1, x.length);
        System.arraycopy(y, 0, out, 1 + x.length, y.length);
        return out;
    }
}
