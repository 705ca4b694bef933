package com.rsa.cryptoj.provider;

/**
 * An element of a prime field GF(p), the base of P192FieldReducer, WordReducer and
 * CachedModularElement, which the point formulas call. The value is kept reduced modulo p; a
 * product is reduced by the subclass's reduceWords,
 * whose default is the plain remainder. Every operation gives a new element made by the field's
 * factory, so a result keeps its field's reduction.
 */
public class ModularArithmeticBase implements FieldElement {

    /** The field. */
    protected BlockTransform params;

    /** The field prime p. */
    protected BigNum modulus;

    /** The value, in [0, p). */
    protected BigNum value;

    protected KeyFactoryBase factory = KeyFactoryBase.forCurve(ImplementationType.JAVA);

    ModularArithmeticBase(EcCurveParams curve) {
        this(curve, new BigNum());
    }

    ModularArithmeticBase(EcCurveParams curve, BigNum value) {
        this.params = (BlockTransform) curve;
        this.modulus = this.params.getModulus();
        if (value != null) {
            this.value = (BigNum) value.clone();
            if (this.value.compareTo(this.modulus) >= 0) {
                this.value.mod(this.modulus, this.value);
            }
        }
    }

    /** Reduces a product of two elements modulo p, in place. */
    public void reduceWords(BigNum product) {
        product.mod(this.modulus, product);
    }

    BigNum getValue() {
        return this.value;
    }

    /** Keeps a value as this element's own, reduced modulo p. */
    void setCacheValue(BigNum v) {
        if (v.compareTo(this.modulus) >= 0) {
            v.mod(this.modulus, v);
        }
    }

    BigNum addCache(BigNum a, BigNum b) {
        BigNum r = this.factory.create();
        a.addMod(b, this.modulus, r);
        return r;
    }

    BigNum subtractCache(BigNum a, BigNum b) {
        BigNum r = this.factory.create();
        a.subtractMod(b, this.modulus, r);
        return r;
    }

    private FieldElement element(BigNum v) {
        return this.params.getBufferFactory().createFromBigNum(v);
    }

    private static BigNum valueOf(FieldElement e) {
        return ((ModularArithmeticBase) e).getValue();
    }

    public FieldElement add(FieldElement addend) {
        return element(addCache(getValue(), valueOf(addend)));
    }

    public FieldElement subtract(FieldElement subtrahend) {
        return element(subtractCache(getValue(), valueOf(subtrahend)));
    }

    public FieldElement multiply(FieldElement factor) {
        BigNum r = this.factory.create();
        getValue().multiply(valueOf(factor), r);
        reduceWords(r);
        return element(r);
    }

    public FieldElement multiplyByNumber(BigNum n) {
        BigNum r = this.factory.create();
        getValue().mulMod(n, this.modulus, r);
        return element(r);
    }

    public FieldElement square() {
        return multiply(this);
    }

    public FieldElement invert() {
        BigNum r = this.factory.create();
        if (!getValue().inverseMod(this.modulus, r)) {
            throw new ArithmeticException("Element not invertible.");
        }
        return element(r);
    }

    public FieldElement divide(FieldElement divisor) {
        FieldElement inverse = divisor.invert();
        try {
            return multiply(inverse);
        } finally {
            ArrayWiper.wipe(inverse);
        }
    }

    public FieldElement negate() {
        BigNum r = this.factory.create();
        this.modulus.negateMod(getValue(), r);
        return element(r);
    }

    /** Half of this element: (v + p) / 2 for odd v. */
    public FieldElement half() {
        BigNum r = (BigNum) getValue().clone();
        if (r.isOdd()) {
            r.add(this.modulus);
        }
        r.shiftRight(1);
        return element(r);
    }

    public FieldElement power(BigNum exponent) {
        BigNum r = this.factory.create();
        getValue().modPow(exponent, this.modulus, r);
        return element(r);
    }

    public boolean isZero() {
        return getValue().isZero();
    }

    public boolean isOne() {
        return getValue().equalsInt(1);
    }

    public boolean isOdd() {
        return getValue().isOdd();
    }

    /** True when the value lies in [0, p). */
    public boolean isPositive() {
        return getValue().compareTo(this.modulus) < 0;
    }

    public void normalize() {
        setCacheValue(getValue());
    }

    public EcCurveParams getCurveParams() {
        return this.params;
    }

    public BigNum toBigNum() {
        return (BigNum) getValue().clone();
    }

    public BigNumberWords toWords() {
        return DataFactory.getInstance().createFromWords(getValue().getWords());
    }

    /** The value as big-endian bytes of the field's length. */
    public byte[] toBytes() {
        return toBytesOfLength(this.params.getPrimeLength());
    }

    public byte[] toBytesOfLength(int length) {
        return getValue().toBytes(length);
    }

    public int writeBytes(byte[] array, int offset) {
        byte[] b = toBytes();
        System.arraycopy(b, 0, array, offset, b.length);
        return b.length;
    }

    public int writeBytesLimited(byte[] array, int offset, int length) {
        byte[] b = toBytesOfLength(length);
        System.arraycopy(b, 0, array, offset, length);
        return length;
    }

    public boolean equals(Object o) {
        return o instanceof ModularArithmeticBase
            && ((ModularArithmeticBase) o).modulus.equals(this.modulus)
            && valueOf((FieldElement) o).equals(getValue());
    }

    public int hashCode() {
        return getValue().hashCode();
    }

    public Object clone() {
        try {
            ModularArithmeticBase copy = (ModularArithmeticBase) super.clone();
            copy.value = this.value == null ? null : (BigNum) this.value.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }

    public void clear() {
        ArrayWiper.wipe(this.value);
    }

    public void reset() {
        clear();
    }
}
