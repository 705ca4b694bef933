package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Mutable multi-coordinate value that is copyable, resettable and serializable. The arithmetic
 * methods return void, so every result is written into the receiving object and the operands are
 * passed in. A caller that needs an operand unchanged passes a different object as the receiver or
 * takes a copy first. equals and hashCode are redeclared so that implementations compare by value.
 * getCoordinate takes an index into the same coordinates that getCoordinates returns.
 */
public interface MultiCoordinateValue
extends Copyable, Resettable, Serializable
{
    /**
     * Gets a coordinate.
     *
     *
     * @param index The coordinate index.
     * @return The selected coordinate.
     */
    public BigNum getCoordinate(int index);

    /**
     * Gets all coordinates.
     *
     *
     * @return The array containing the coordinates.
     */
    public BigNum[] getCoordinates();

    /**
     * Sets the length.
     *
     *
     * @param words The length.
     */
    public void setLength(int words);

    /**
     * Gets the length.
     *
     *
     * @return The length.
     */
    public int getLength();

    /**
     * Sets the sign.
     *
     *
     * @param sign The sign.
     */
    public void setSign(int sign);

    /**
     * Gets the size.
     *
     *
     * @return The size.
     */
    public int getSize();

    /**
     * Sets the value.
     *
     *
     * @param src The source point.
     */
    public void set(MultiCoordinateValue src);

    /**
     * Reads the value from the given source.
     *
     *
     * @param buffer  The source.
     * @param format  The format.
     */
    public void readFrom(ValueBuffer buffer, int format);

    /**
     * Tests if the point is zero.
     *
     *
     * @return <code>true</code> if zero. <code>false</code> otherwise.
     */
    public boolean isZero();

    /**
     * Computes the sum of 2 points.
     *
     *
     * @param point1 The first addend.
     * @param point2 The second addend.
     */
    public void add(MultiCoordinateValue point1, MultiCoordinateValue point2);

    /**
     * Computes the difference of 2 points.
     *
     *
     * @param point1 The minuend.
     * @param point2 The subtrahend.
     */
    public void subtract(MultiCoordinateValue point1, MultiCoordinateValue point2);

    /**
     * Computes the double of the specified point.
     *
     *
     * @param point The point to double
     */
    public void doubleOf(MultiCoordinateValue point);

    /**
     * Computes the product of 2 points.
     *
     *
     * @param point1 The multiplicand.
     * @param point2 The multiplier.
     */
    public void multiply(MultiCoordinateValue point1, MultiCoordinateValue point2);

    /**
     * Computes the sum of two points mod the given modulus.
     *
     *
     * @param point1  The left addend
     * @param point2 The right addend
     * @param modulus The modulus
     */
    public void addMod(MultiCoordinateValue point1, MultiCoordinateValue point2,
        MultiCoordinateValue modulus);

    /**
     * Computes the difference of two points mod the given modulus.
     *
     * @param point1 The minuend.
     * @param point2 The subtrahend.
     * @param modulus The modulus
     */
    public void subtractMod(MultiCoordinateValue point1, MultiCoordinateValue point2,
        MultiCoordinateValue modulus);

    /**
     * Performs a division using the specified points.
     *
     *
     * @param point1 The first operand.
     * @param point2 The second operand.
     */
    public void divide(MultiCoordinateValue point1, MultiCoordinateValue point2);

    /**
     * Computes the square of the specified point.
     *
     *
     * @param point The point to square
     */
    public void square(MultiCoordinateValue point);

    /**
     * Computes the inverse of the specified point.
     *
     *
     * @param reducingPoint The point to invert
     * @param modulus The modulus
     */
    public void inverseOf(MultiCoordinateValue reducingPoint,
        MultiCoordinateValue modulus);

    /**
     * Computes a multiply-add of the operands.
     *
     * @param j The scalar operand.
     * @param depth The first point operand.
     * @param x The second point operand.
     */
    public void multiplyAdd(BigNum j, MultiCoordinateValue depth, MultiCoordinateValue x);

    /**
     * Reads the value from the given source.
     *
     *
     * @param buffer  The source.
     * @param encoding The format.
     * @param modulus The modulus.
     */
    public void readFrom(ValueBuffer buffer, int encoding,
        MultiCoordinateValue modulus);

    /**
     * Tests if the point is normalized.
     *
     *
     * @return <code>true</code> if normalized. <code>false</code> otherwise.
     */
    public boolean isNormal();

    /**
     * Halves the point.
     *
     *
     * @param point The point to halve
     */
    public void halve(MultiCoordinateValue point);

    /**
     * Tests the value of <code>this</code> object and <code>src</code>
     * for equality.
     *
     *
     * @param src The object to be compared with.
     * @return <code>true</code> when they are equal. <code>false</code>
     * otherwise.
     */
    public boolean equals(Object src);

    /**
     * Gets the hashcode.
     *
     *
     * @return The hashcode.
     *
     * @see #equals
     */
    public int hashCode();

    /**
     * Returns a <code>BigNum</code> built from the given source.
     *
     *
     * @param coordinate The source.
     * @return The resulting <code>BigNum</code>.
     */
    public BigNum toBigNum(ValueBuffer coordinate);

    /**
     * Scales by an integer.
     *
     *
     * @param j        The scalar integer operand
     * @param reducingPoint  The point operand
     */
    public void scale(BigNum j, MultiCoordinateValue reducingPoint);

    /**
     * Performs a swap.
     *
     *
     * @param byLength The first operand.
     * @param ptLength The second operand.
     */
    public void swap(MultiCoordinateValue byLength, MultiCoordinateValue ptLength);

    /**
     * Clear the entire contents of the point.
     */
    public void clear();

    /**
     * Gets the modulus of this point.
     *
     *
     * @return The modulus of this point.
     */
    public BigNum getModulus();

    /**
     * Tests if the point is value <code>1</code>.
     *
     *
     * @return <code>true</code> if the point is value <code>1</code>.
     * <code>false</code> otherwise.
     */
    public boolean isOne();

    /**
     * Reduces the point.
     */
    public void reduce(); 


    /**
     * Inverts the point.
     */
    public void invert();

    /**
     * Normalizes the point.
     */
    public void normalize();

    /**
     * Tests whether the point is even.
     *
     *
     * @return <code>true</code> if the point is even. <code>false</code> otherwise.
     */
    public boolean isEven();
}
