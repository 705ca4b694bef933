/*
 * Implements signed fixed-point arithmetic on an immutable BigInteger plus a count of 32-bit
 * fraction words. Each binary operation aligns its operands, computes exactly, and then cuts the
 * result to the requested precision by truncating the magnitude. The precision is in words. The
 * result is written into the target element, which may be this or the operand. Besides add,
 * subtract, multiply and divide, it computes pi, square and cube roots, and rounding to an
 * integer. The complex exponential is delegated to a TreeNode pair.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * FieldElement2's implementation (DefaultBackend makes it from a number and a sign): a signed
 * fixed-point number, value / 2^(32·words),
 * over java.math.BigInteger. Results are truncated towards zero to the precision asked for.
 */
final class PrimitiveRegistry implements FieldElement2, ReducibleElement {

    /** The value times 2^(32·words). */
    private BigInteger value;
    /** Words after the binary point. */
    private int words;

    /**
     * The magnitude bytes are read as unsigned, and words stays 0, so a new element is an integer.
     */
    PrimitiveRegistry(BigNum magnitude, boolean negative) {
        value = new BigInteger(1, magnitude.toBytes());
        if (negative)
            value = value.negate();
    }

    private static PrimitiveRegistry of(FieldElement2 e) {
        return (PrimitiveRegistry) e;
    }

    /** v / 2^(32·from) written with to words, truncated towards zero. */
    private static BigInteger rescale(BigInteger v, int from, int to) {
        // Truncation works on the magnitude and then restores the sign, so it goes towards zero.
        // Example: -1.5 with from = 1 is -6442450944; cutting to 0 words gives -1, where an
        // arithmetic shift alone would give -2.
        if (to >= from)
            return v.shiftLeft(32 * (to - from));
        BigInteger m = v.abs().shiftRight(32 * (from - to));
        return v.signum() < 0 ? m.negate() : m;
    }

    private void set(BigInteger v, int w) {
        value = v;
        words = w;
    }

    public void shiftLeft(int v) {
        set(BigInteger.valueOf(v), 0);
    }

    public void applyMask(BigNum v) {
        set(new BigInteger(1, v.toBytes()), 0);
    }

    public void multiplyAdd(FieldElement2 b, int prec, FieldElement2 r) {
        // Both operands are lifted to the larger fraction count before adding, so the sum is exact
        // before it is cut to prec.
        int w = Math.max(words, of(b).words);
        BigInteger sum = rescale(value, words, w).add(rescale(of(b).value, of(b).words, w));
        of(r).set(rescale(sum, w, prec), prec);
    }

    public void multiplySub(FieldElement2 b, int prec, FieldElement2 r) {
        int w = Math.max(words, of(b).words);
        BigInteger diff = rescale(value, words, w).subtract(rescale(of(b).value, of(b).words, w));
        of(r).set(rescale(diff, w, prec), prec);
    }

    public void multiplyCross(FieldElement2 b, int prec, FieldElement2 r) {
        // The product of two scaled values carries words + b.words fraction words, and rescale
        // takes it from there to prec.
        of(r).set(rescale(value.multiply(of(b).value), words + of(b).words, prec), prec);
    }

    public void divide(FieldElement2 b, int prec, FieldElement2 r) {
        if (of(b).value.signum() == 0)
            throw new ProviderException2("Can not divide by zero.");
        // (value / 2^32w) / (b / 2^32wb) with prec words: value · 2^(32(prec + wb - w)) / b
        int shift = prec + of(b).words - words;
        BigInteger n = shift >= 0 ? value.shiftLeft(32 * shift) : rescale(value, -shift, 0);
        of(r).set(n.divide(of(b).value), prec);
    }

    public void reduce() {
        value = value.negate();
    }

    public boolean isZero() {
        return value.signum() == 0;
    }

    public boolean isZeroAt(int index) {
        // True when the magnitude is below 2^(32·index), i.e. every word from index upwards is
        // zero.
        return value.abs().shiftRight(32 * index).signum() == 0;
    }

    public int bitLength() {
        // Counts only the bits of the integer part's magnitude; fraction words are shifted away
        // first.
        return value.abs().shiftRight(32 * words).bitLength();
    }

    public BigNum getLimbs() {
        return new BigNum(value.abs().toByteArray(), 0, value.abs().toByteArray().length);
    }

    public void shiftWords(int bits, int moreWords) {
        set(value.shiftLeft(bits), words + moreWords);
    }

    public void reduceWords(int w) {
        set(rescale(value, words, w), w);
    }

    public void setDegree(int prec) {
        // pi = 16 atan(1/5) - 4 atan(1/239), with two guard words
        int bits = 32 * (prec + 2);
        BigInteger pi = atanInverse(5, bits).shiftLeft(4).subtract(atanInverse(239, bits).shiftLeft(2));
        set(rescale(pi, prec + 2, prec), prec);
    }

    /** atan(1/x) times 2^bits. */
    private static BigInteger atanInverse(int x, int bits) {
        BigInteger xx = BigInteger.valueOf((long) x * x);
        // term starts as 2^bits/x and is divided by x² on each pass, so it holds 2^bits/x^(2k+1).
        // The loop ends when truncation makes term zero; for x = 5 that takes about bits/4.6
        // passes.
        BigInteger term = BigInteger.ONE.shiftLeft(bits).divide(BigInteger.valueOf(x));
        BigInteger sum = term;
        for (int k = 1; term.signum() != 0; k++) {
            term = term.divide(xx);
            BigInteger t = term.divide(BigInteger.valueOf(2L * k + 1));
            sum = (k & 1) == 1 ? sum.subtract(t) : sum.add(t);
        }
        return sum;
    }

    public void fill(int prec, FieldElement2 r) {
        if (value.signum() < 0)
            throw new ProviderException2("Square root of a negative number.");
        // Scaling to the number times 2^(64·prec) makes the integer square root equal the number
        // times 2^(32·prec), which is prec words, rounded down.
        int shift = 64 * prec - 32 * words;
        BigInteger v = shift >= 0 ? value.shiftLeft(shift) : value.shiftRight(-shift);
        of(r).set(v.sqrt(), prec);
    }

    public void fillAlternate(int prec, FieldElement2 r) {
        // Same idea as the square root: scaling to 2^(96·prec) makes the integer cube root land on
        // prec words. The magnitude is used, and the sign is restored at the end.
        int shift = 96 * prec - 32 * words;
        BigInteger v = value.abs();
        v = shift >= 0 ? v.shiftLeft(shift) : v.shiftRight(-shift);
        // Newton's step for the integer cube root, from above
        BigInteger root = v.signum() == 0 ? BigInteger.ZERO : BigInteger.ONE.shiftLeft(v.bitLength() / 3 + 1);
        while (root.signum() != 0) {
            BigInteger next = root.shiftLeft(1).add(v.divide(root.multiply(root))).divide(BigInteger.valueOf(3));
            if (next.compareTo(root) >= 0)
                break;
            root = next;
        }
        of(r).set(value.signum() < 0 ? root.negate() : root, prec);
    }

    /** The complex exponential of (re, im) by PolyPair's series. */
    private void complexExp(boolean imaginary, int prec, TreeNode r) {
        TreeNode z = ProviderFactory.getCurrent().createProvider();
        // The value goes into either the real or the imaginary half of a fresh pair, with its word
        // count unchanged.
        of(imaginary ? z.getSecond() : z.getFirst()).set(value, words);
        z.raisePower(prec, r);
    }

    public void splitInto(int prec, FieldElement2 r) {
        TreeNode e = ProviderFactory.getCurrent().createProvider();
        complexExp(false, prec, e);
        PrimitiveRegistry re = of(e.getFirst());
        of(r).set(rescale(re.value, re.words, prec), prec);
    }

    public void fill(int prec, TreeNode r) {
        complexExp(true, prec, r);
    }

    public void setWord(int w) {
        set(BigInteger.valueOf(w & 0xffffffffL), 1);
    }

    public int getMax() {
        // Returns the index of the highest nonzero word relative to the binary point. Example:
        // words 1 and value 2^40 give (41 - 1)/32 - 1 = 0. Zero gives -words.
        return value.signum() == 0 ? -words : (value.abs().bitLength() - 1) / 32 - words;
    }

    public int getMin() {
        return -words;
    }

    public void reduceInto(ProjectivePoint integer) {
        // Adds half a unit to the magnitude and then drops the fraction, so halves round away from
        // zero: -2.5 becomes magnitude 3 with the flag set. The flag is not set for a result that
        // rounds to zero.
        BigInteger half = words == 0 ? BigInteger.ZERO : BigInteger.ONE.shiftLeft(32 * words - 1);
        BigInteger rounded = value.abs().add(half).shiftRight(32 * words);
        byte[] b = rounded.toByteArray();
        integer.setCoordinates(new BigNum(b, 0, b.length));
        integer.setFlag(value.signum() < 0 && rounded.signum() != 0);
    }

    public ImplementationType getType() {
        return ImplementationType.JAVA;
    }

    public Object clone() {
        // The copy can share value because BigInteger is immutable.
        PrimitiveRegistry copy = new PrimitiveRegistry(BigNum.ZERO, false);
        copy.set(value, words);
        return copy;
    }

    public void reset() {
        set(BigInteger.ZERO, 0);
    }
}
