package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * A multiprecision real number, the part of the complex numbers (PolyPair) with which the CM curve
 * generation computes its class polynomials. Its implementation is PrimitiveRegistry. In
 * a.op(b, prec, r) the result goes into r with prec 32-bit words after the binary point; a and b
 * are unchanged.
 */
public interface FieldElement2 extends Copyable, Resettable, Serializable {

    /** Sets this to the integer value. */
    void shiftLeft(int value);

    /** Sets this to the non-negative integer value. */
    void applyMask(BigNum value);

    /** r = this + b. */
    void multiplyAdd(FieldElement2 b, int prec, FieldElement2 r);

    /** r = this - b. */
    void multiplySub(FieldElement2 b, int prec, FieldElement2 r);

    /** r = this * b. */
    void multiplyCross(FieldElement2 b, int prec, FieldElement2 r);

    /** r = this / b; b must not be zero. */
    void divide(FieldElement2 b, int prec, FieldElement2 r);

    /** Negates this. */
    void reduce();

    boolean isZero();

    /** Whether the magnitude has no set bit from word index up. */
    boolean isZeroAt(int index);

    /** The bit length of the integer part of the magnitude (0 below one). */
    int bitLength();

    /** The magnitude in units of the last word after the binary point. */
    BigNum getLimbs();

    /** Divides this by 2^(32·words - bits) keeping every bit: the magnitude moves bits up, the point words up. */
    void shiftWords(int bits, int words);

    /** Sets this to pi with prec words after the binary point. */
    void setDegree(int prec);

    /** r = the square root of this (not negative). */
    void fill(int prec, FieldElement2 r);

    /** r = the cube root of this. */
    void fillAlternate(int prec, FieldElement2 r);

    /** r = e to the power of this. */
    void splitInto(int prec, FieldElement2 r);

    /** r = e to the power of i times this: cos + i sin. */
    void fill(int prec, TreeNode r);

    /** Sets this to w / 2^32, w unsigned. */
    void setWord(int w);

    /** The index of the top word that holds a set bit (0 the first above the point, -1 the first after it). */
    int getMax();

    /** The index of the last word after the point, -(words after the point). */
    int getMin();

    /** Sets the signed integer to this rounded to the nearest integer. */
    void reduceInto(ProjectivePoint integer);

    ImplementationType getType();
}
