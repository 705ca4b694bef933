package com.rsa.cryptoj.provider;

/**
 * The point operations of a curve over a binary field, y^2 + xy = x^3 + ax^2 + b, less the addition
 * and doubling that EcPointAdder adds (the base of EcPointAdder).
 */
abstract class EcBaseEngine implements EcPointOps2 {

    protected Parameters params;

    EcBaseEngine(Parameters params) {
        this.params = params;
    }

    PointBuilder pointFactory(AlgorithmSpec curve) {
        return curve.getDigest();
    }

    /** Whether the point lies on its curve; the point at infinity does not. */
    public boolean validate(EcPoint point) {
        if (point.isInfinity()) {
            return false;
        }
        FieldElement x = point.getV();
        FieldElement y = point.getS();
        if (!x.isPositive() || !y.isPositive()) {
            return false;
        }
        FieldElement x2 = x.square();
        FieldElement left = y.square().add(x.multiply(y));
        FieldElement right = x2.multiply(x).add(point.getCurve().getPrivateParams().multiply(x2))
            .add(point.getCurve().getPublicParams());
        return left.equals(right);
    }

    /**
     * The point at infinity passes; another point must lie on the curve and, unless skip is set
     * and the cofactor is 1, have the base point's order.
     */
    public boolean validate(EcPoint point, boolean skip) {
        if (point.isInfinity()) {
            return true;
        }
        if (!validate(point)) {
            return false;
        }
        if (skip && point.getCurve().getKeyLength() == 1) {
            return true;
        }
        return point.multiply(point.getCurve().getPrimeSpec()).isInfinity();
    }
}
