package com.rsa.cryptoj.provider;

/**
 * The domain parameters of an elliptic curve: the curve (its field, coefficients and seed, as
 * KeyInfo gives them) with a base point, its order and the cofactor (the tree lacks this type;
 * written from its callers; the tree also names it AlgorithmSpec). EcPoint2 implements it.
 */
public interface AlgorithmSpec extends KeyInfo {

    /** The curve without its base point. */
    KeyInfo getOwner();

    /** The base point. */
    EcPoint getParamSpec();

    /** The order of the base point. */
    BigNum getPrimeSpec();

    /** The cofactor. */
    int getKeyLength();

    boolean isValid2();

    CurveSpecification getState();

    /** The point factory of the curve. */
    PointBuilder getDigest();

    int getBlockSize();
}
