/*
 * Models an element of a binary field GF(2^m) as a polynomial held in words, with shared
 * operations built on the field parameters and on an element factory taken from them. Sums are
 * made on a copy of the words and wrapped by the factory, while division inverts the divisor,
 * multiplies and then wipes the inverse. power uses left-to-right square-and-multiply over the
 * subclass's square and multiply. Byte output is padded to (m+7)/8 bytes, and clone gives the copy
 * its own word buffer.
 */
package com.rsa.cryptoj.provider;

/**
 * An element of a binary field GF(2^m), a polynomial over GF(2) held in words (the base of
 * BinaryFieldElementOps).
 * Addition and subtraction are the exclusive or; multiply, square and invert are the subclass's.
 */
public abstract class BinaryFieldBase implements FieldElement {

    protected Parameters params;

    protected BigNumberWords value;

    protected DataFactory wordSource = DataFactory.getInstance();

    protected BufferFactory elementFactory;

    BinaryFieldBase(EcCurveParams params, BigNumberWords value) {
        // The curve parameters must be Parameters, or this cast throws ClassCastException.
        this.params = (Parameters) params;
        this.value = value;
        this.elementFactory = params.getBufferFactory();
    }

    private BigNumberWords sum(FieldElement other) {
        // The XOR is applied to a copy, so this element keeps its value.
        BigNumberWords r = (BigNumberWords) this.value.clone();
        // The addend must also be a BinaryFieldBase.
        r.xorWith(((BinaryFieldBase) other).value);
        return r;
    }

    public FieldElement add(FieldElement addend) {
        return this.elementFactory.createFromSource(sum(addend));
    }

    public FieldElement subtract(FieldElement subtrahend) {
        return add(subtrahend);
    }

    public FieldElement negate() {
        // In characteristic 2, -x equals x, so a copy is the negation.
        return (FieldElement) clone();
    }

    public FieldElement divide(FieldElement divisor) {
        FieldElement inverse = divisor.invert();
        try {
            return multiply(inverse);
        } finally {
            // The inverse is wiped even when multiply throws.
            ArrayWiper.wipe(inverse);
        }
    }

    public FieldElement multiplyByNumber(BigNum factor) {
        // In characteristic 2, n·x is x for odd n and zero for even n; for example 3x = x+x+x = x.
        return factor.isOdd() ? (FieldElement) clone() : this.elementFactory.createEmpty();
    }

    public FieldElement power(BigNum exponent) {
        // The result starts at one, so exponent 0 (bit length 0) returns 1. For exponent 5 (101):
        // bit 2 gives x, bit 1 gives x^2, bit 0 gives x^4 and then x^5.
        FieldElement r = this.elementFactory.createFromSource(this.wordSource.createFromWords(new int[] { 1 }));
        for (int i = exponent.bitLength() - 1; i >= 0; i--) {
            r = r.square();
            if (exponent.testBit(i)) {
                r = r.multiply(this);
            }
        }
        return r;
    }

    public boolean isZero() {
        return this.value.isZero();
    }

    public boolean isOne() {
        // Bit length 1 means the polynomial is exactly 1.
        return this.value.bitLength() == 1;
    }

    public boolean isOdd() {
        return this.value.isOdd();
    }

    /** True when the polynomial's degree is below m. */
    public boolean isPositive() {
        return this.value.bitLength() <= this.params.getDegree();
    }

    public void normalize() {
        this.value.normalize();
    }

    public EcCurveParams getCurveParams() {
        return this.params;
    }

    public BigNum toBigNum() {
        byte[] b = toBytes();
        return new BigNum(b, 0, b.length);
    }

    public BigNumberWords toWords() {
        return (BigNumberWords) this.value.clone();
    }

    public byte[] toBytes() {
        // For example, m=163 gives 21 bytes.
        return toBytesOfLength((this.params.getDegree() + 7) / 8);
    }

    public byte[] toBytesOfLength(int length) {
        try {
            return this.value.toBytesLength(length);
        } catch (BadPaddingException2 e) {
            // The value needs more bytes than the length asked for.
            throw new DataException("Element too long.", e);
        }
    }

    public int writeBytes(byte[] array, int offset) {
        byte[] b = toBytes();
        System.arraycopy(b, 0, array, offset, b.length);
        return b.length;
    }

    public int writeBytesLimited(byte[] array, int offset, int length) {
        System.arraycopy(toBytesOfLength(length), 0, array, offset, length);
        return length;
    }

    public boolean equals(Object o) {
        return o instanceof BinaryFieldBase && ((BinaryFieldBase) o).params.equals(this.params)
            && ((BinaryFieldBase) o).value.equals(this.value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public Object clone() {
        try {
            BinaryFieldBase copy = (BinaryFieldBase) super.clone();
            // The word buffer is copied so that the clone and this element do not share state.
            copy.value = (BigNumberWords) this.value.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }

    public void reset() {
        // Clears the words in place, so this element becomes zero.
        this.value.clear();
    }
}
