package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.CurveWithBasePoint;

/**
 * The domain parameters of an elliptic curve: the curve (its field, coefficients and seed, as
 * KeyInfo gives them) with a base point (getParamSpec), its order (getPrimeSpec) and the cofactor
 * (getKeyLength), the curve without its base point (getOwner) and its point factory (getDigest).
 * The tree's own type is j.CurveWithBasePoint; its callers name it AlgorithmSpec. EcPoint2 implements it.
 */
public interface AlgorithmSpec extends CurveWithBasePoint {
}
