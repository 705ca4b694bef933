package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * An element of the finite field over which an EC curve is defined.
 */
public interface FieldElement extends Copyable, Resettable, Serializable {
    byte[] toBytes();

    int writeBytes(byte[] array, int offset);

    int writeBytesLimited(byte[] array, int offset, int length);

    byte[] toBytesOfLength(int length);

    /**
     * Returns the BigNum representation of the element.
     * @return the element as a BigNum.
     */
    BigNum toBigNum();

    BigNumberWords toWords();

    boolean isOdd();

    boolean isZero();

    boolean isOne();

    boolean isPositive();

    void normalize();

    EcCurveParams getCurveParams();

    /**
     * Adds the given value to this element.
     * @param addend the value to add.
     * @return the sum.
     */
    FieldElement add(FieldElement addend);

    FieldElement subtract(FieldElement subtrahend);

    /**
     * Multiplies this element by the given value.
     * @param factor the factor.
     * @return the product.
     */
    FieldElement multiply(FieldElement factor);

    FieldElement multiplyByNumber(BigNum factor);

    FieldElement divide(FieldElement divisor);

    /**
     * Calculates the square of this element.
     * @return the square of this element.
     */
    FieldElement square();

    FieldElement invert();

    /**
     * Calculates the negation of this element.
     * @return the negated element.
     */
    FieldElement negate();

    FieldElement power(BigNum exponent);

    /**
     * PrimeCurveHelper.checkCurve compares elements with equals, so implementations must compare
     * by field value and keep hashCode consistent with equals.
     */
    boolean equals(Object o);

    int hashCode();
}
