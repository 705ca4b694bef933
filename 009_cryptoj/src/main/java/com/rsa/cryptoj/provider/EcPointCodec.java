package com.rsa.cryptoj.provider;

/**
 * The octet-string form of a curve point, X9.62 / SEC 1 (its caller is EcPointImpl): 00 for the
 * point at infinity, 04 || X || Y for a point, each coordinate as long as the field's elements.
 * Compressed points (02, 03) need the curve, which the codec is not given, and are refused.
 */
final class EcPointCodec {

    private EcPointCodec() {
    }

    static byte[] encode(EcPoint point) {
        if (point.isInfinity()) {
            return new byte[1];
        }
        byte[] x = point.getV().toBytes();
        byte[] y = point.getS().toBytes();
        byte[] out = new byte[1 + x.length + y.length];
        out[0] = 4;
        System.arraycopy(x, 0, out, 1, x.length);
        System.arraycopy(y, 0, out, 1 + x.length, y.length);
        return out;
    }

    /** The affine coordinates {x, y}, or null for the point at infinity. */
    static FieldElement[] decode(BufferFactory elements, byte[] encoded, int offset, int size) {
        if (size == 1 && encoded[offset] == 0) {
            return null;
        }
        if (size < 3 || encoded[offset] != 4 || (size - 1) % 2 != 0) {
            throw new DataException("Invalid encoded point.");
        }
        int length = (size - 1) / 2;
        return new FieldElement[] {
            elements.createFromBytes(encoded, offset + 1, length),
            elements.createFromBytes(encoded, offset + 1 + length, length) };
    }
}
