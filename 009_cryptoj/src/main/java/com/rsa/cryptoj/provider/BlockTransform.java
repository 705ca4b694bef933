package com.rsa.cryptoj.provider;

/**
 * A prime field GF(p), the field of a curve over a prime (ParamFactory2 and CipherFactory make it
 * from p, FieldFactory and the prime field elements read it, and the curve asks it for its point
 * operations). Its elements are made by FieldFactory; getField() is the Montgomery factor R^-1 mod
 * p, R = 2^(32 * words of p), that CachedModularElement's cache form uses.
 */
public class BlockTransform implements EcCurveParams {

    private final BigNum modulus;

    /** Whether points are added in affine coordinates (EcPointOps) instead of projective ones. */
    private final boolean affine;

    private transient BufferFactory elementFactory;

    private transient BigNum montgomeryFactor;

    BlockTransform(BigNum prime) {
        this(prime, false);
    }

    BlockTransform(BigNum prime, boolean affine) {
        this.modulus = (BigNum) prime.clone();
        this.affine = affine;
    }

    /**
     * The coefficient a of the curves seeded from a hash (CurveGenerator.selectPoint): its value is
     * lost, and the generation refuses verifiable curves.
     */
    public FieldElement getCoefficient() {
        throw new ProviderException2("Verifiable curves not supported.");
    }

    public BigNum getModulus() {
        return this.modulus;
    }

    /** The field size in bits. */
    public int getFieldSize() {
        return this.modulus.bitLength();
    }

    /** The length in bytes of an element. */
    public int getPrimeLength() {
        return (getFieldSize() + 7) / 8;
    }

    /** R^-1 mod p. */
    public BigNum getField() {
        if (this.montgomeryFactor == null) {
            BigNum r = new BigNum();
            r.setPowerOfTwo(32 * this.modulus.getWordCount());
            BigNum inverse = new BigNum();
            r.inverseMod(this.modulus, inverse);
            this.montgomeryFactor = inverse;
        }
        return this.montgomeryFactor;
    }

    public FieldType2 getFieldType() {
        return FieldType2.PRIME_FIELD;
    }

    public int getBits() {
        return getFieldSize();
    }

    public int getDegree() {
        return getFieldSize();
    }

    /** A prime field has characteristic p; a cofactor of the field's own is 1. */
    public int getCofactor() {
        return 1;
    }

    public EcPointOps2 getPointOps() {
        return this.affine ? new EcPointOps(this) : new ECPointArithmetic(this);
    }

    public BufferFactory getBufferFactory() {
        if (this.elementFactory == null) {
            this.elementFactory = new FieldFactory(this);
        }
        return this.elementFactory;
    }

    public PointBuilder toPoint(AlgorithmSpec curve) {
        return new EcPointFactory(curve);
    }

    public boolean equals(Object other) {
        return other instanceof BlockTransform && ((BlockTransform) other).modulus.equals(this.modulus);
    }

    public int hashCode() {
        return this.modulus.hashCode();
    }
}
