package com.rsa.cryptoj.provider;

/**
 * An elliptic curve y^2 = x^3 + ax + b over a prime field, or y^2 + xy = x^3 + ax^2 + b over a
 * binary field, without a base point (the base of EcPoint2). getLength() is the curve's kind, one
 * of KeyInfo's KEY_TYPE codes, by which PointOps picks its doubling formula: 0 for a = 0,
 * 1 for a = 1, 2 for a = -3, 3 for another a; a binary curve is KEY_TYPE_NONE. getExtra() is the
 * binary curve's doubling constant b^(2^(m-2)), the fourth root of b.
 */
class DomainParameterBase implements KeyInfo {

    protected EcCurveParams fieldParams;
    protected FieldElement coeffA;
    protected FieldElement coeffB;
    protected byte[] curveId;
    protected String curveName;
    private boolean checked;
    private transient FieldElement doublingConstant;

    DomainParameterBase(EcCurveParams field, FieldElement a, FieldElement b, byte[] seed, String name,
            boolean checked) {
        this.fieldParams = field;
        this.coeffA = a;
        this.coeffB = b;
        this.curveId = seed;
        this.curveName = name;
        this.checked = checked;
    }

    public EcCurveParams getPublicKey() {
        return this.fieldParams;
    }

    public FieldElement getPrivateParams() {
        return this.coeffA;
    }

    public FieldElement getPublicParams() {
        return this.coeffB;
    }

    public byte[] getEncoded() {
        return this.curveId;
    }

    /** The digest of the X9.62 seed. */
    public CurveId getVersion() {
        return CurveId.SHA1;
    }

    public String getName() {
        return this.curveName;
    }

    public boolean isValid() {
        return this.checked;
    }

    public BufferFactory getParameters() {
        return this.fieldParams.getBufferFactory();
    }

    public int getLength() {
        if (this.fieldParams.getFieldType() != FieldType2.PRIME_FIELD) {
            return KEY_TYPE_NONE;
        }
        if (this.coeffA.isZero()) {
            return KEY_TYPE_ZERO;
        }
        if (this.coeffA.isOne()) {
            return KEY_TYPE_ONE;
        }
        FieldElement three = getParameters().createWithCapacity(-3);
        return this.coeffA.equals(three) ? KEY_TYPE_TWO : KEY_TYPE_THREE;
    }

    /** The coefficients a and b, and the seed, as bytes. */
    public byte[][] getComponents() {
        return new byte[][] { this.coeffA.toBytes(), this.coeffB.toBytes(), this.curveId };
    }

    public FieldElement getExtra() {
        if (this.doublingConstant == null) {
            BigNum e = new BigNum();
            e.setPowerOfTwo(this.fieldParams.getDegree() - 2);
            this.doublingConstant = this.coeffB.power(e);
        }
        return this.doublingConstant;
    }
}
