/*
 * Holds EC domain parameters as given: the constructor stores each argument by reference, with no
 * checks or copies, and each getter returns that same object.
 */
package com.rsa.jsafe.provider.ec;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

/**
 * EC domain parameters: curve, base point, its order and the cofactor.
 */
public class ECParameterSpec implements AlgorithmParameterSpec {

    private final EllipticCurve curve;
    private final ECPoint generator;
    private final BigInteger order;
    private final int cofactor;

    /**
     * Nothing is validated, so a null curve or a generator off the curve is stored as given.
     */
    public ECParameterSpec(EllipticCurve curve, ECPoint generator, BigInteger order, int cofactor) {
        this.curve = curve;
        this.generator = generator;
        this.order = order;
        this.cofactor = cofactor;
    }

    public EllipticCurve getCurve() {
        return curve;
    }

    public ECPoint getGenerator() {
        return generator;
    }

    public BigInteger getOrder() {
        return order;
    }

    public int getCofactor() {
        return cofactor;
    }
}
