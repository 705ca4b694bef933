/*
 * Serializable, copyable and resettable elliptic-curve point contract. It covers byte encoding and
 * decoding, access to several coordinates plus affine x and y, and infinity and validity checks.
 * Arithmetic (multiply, multiply-add, add, twice, negate, normalize) returns EcPoint values, with
 * optional precomputation and cache clearing. BasePointFinder relies on isInfinity to accept a
 * candidate base point.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface EcPoint extends Copyable, Resettable, Serializable {
    byte[] toBytes();

    AlgorithmSpec getCurve();

    boolean isInfinity();

    boolean isNormalized();

    FieldElement getX();

    FieldElement getY();

    FieldElement getZ();

    FieldElement getW();

    FieldElement getU();

    FieldElement getV();

    FieldElement getS();

    FieldElement getT();

    FieldElement getAffineX();

    FieldElement getAffineY();

    boolean isSpecial();

    boolean isValid();

    boolean isNegative();

    void setBytes(byte[] encoded);

    EcPoint multiply(BigNum scalar);

    EcPoint multiplyAdd(BigNum scalar, EcPoint other, BigNum otherScalar);

    EcPoint add(EcPoint other);

    EcPoint twice();

    EcPoint negate();

    EcPoint normalize();

    void precompute();

    void clearCache();
}
