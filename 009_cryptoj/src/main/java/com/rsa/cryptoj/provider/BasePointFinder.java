/*
 * Finds a base point on a characteristic-two curve y² + xy = x³ + ax² + b, the equation that
 * supports checks. generateKeyPair draws random x values. Each x is lifted to a y by solving z² +
 * z = c with trace and half-trace computations. The point is multiplied by the cofactor and
 * accepted only when the product is not infinity and pointOrder times it is infinity. Random field
 * elements are bounded by the field order and drawn from the inherited randomSource. Point
 * multiplication goes through a Transformer built from the candidate's AlgorithmSpec.
 */
package com.rsa.cryptoj.provider;

class BasePointFinder extends CurveHelper {
    BasePointFinder(ValueBuffer params, FipsContext context) {
        super(params, context);
    }

    /**
     * Returns a fresh number from numberFactory, sized to the curve's bit count.
     */
    BigNum randomScalar(EcCurveParams curveParams)
    {
        BigNum scalar = this.numberFactory.create();
        scalar.setBitLength(curveParams.getBits());
        return scalar;
    }

    /**
     * Zero x takes its own path because liftCandidate inverts x; for nonzero x the result is null
     * when that x has no point.
     */
    public FieldElement liftPoint(KeyInfo curve, FieldElement x, int bit) {
        return x.isZero() ? this.iteratedPower(curve) : this.liftCandidate(curve, x, bit);
    }

    /**
     * Used only for x = 0, where the curve equation reduces to y² = b.
     */
    private FieldElement iteratedPower(KeyInfo curve) {
        FieldElement result = curve.getPublicParams();

        // Squares b degree − 1 times, giving b^(2^(degree−1)), the square root of b: y for x = 0.
        for(int i = 0; i < curve.getPublicKey().getDegree() - 1; ++i) {
            result = result.square();
        }

        return result;
    }
    /**
     * Substituting y = x·z into the curve equation and dividing by x² gives z² + z = x + a + b/x².
     * This method builds that sum, with a from getPrivateParams and b from getPublicParams. A null
     * from squareRoot means this x has no point; otherwise y = x·z is returned.
     */
    private FieldElement liftCandidate(KeyInfo curve, FieldElement x, int bit) {
        FieldElement inverseSquare = x.invert().square();
        FieldElement scaled = curve.getPublicParams().multiply(inverseSquare);
        FieldElement term = x.add(curve.getPrivateParams());
        FieldElement sum = term.add(scaled);
        FieldElement root = this.squareRoot(sum);
        if (root == null) {
            return null;
        } else {
            // When bit 0 of the found root differs from the requested bit, the root is offset by
            // the factory's default element, so the random bit picks between candidate points for
            // the same x.
            if (root.toBigNum().getBit(0) != bit) {
                root = root.add(curve.getPublicKey().getBufferFactory().createDefault());
            }

            return x.multiply(root);
        }
    }

    /**
     * Tries up to 10000 random points, multiplying each by the cofactor. A product is kept only
     * when it is not infinity and pointOrder times it is infinity, so its order divides
     * pointOrder. After 10000 failures ProviderException2 is thrown.
     */
    public EcPoint generateKeyPair(KeyInfo curve, BigNum cofactor, BigNum pointOrder) {
        int attempts = 0;

        do {
            ++attempts;
            AlgorithmSpec spec = this.generateCurvePoint(curve, pointOrder, cofactor.intValue());
            Transformer multiplier = CipherFactory5.createWithoutCopy(spec);
            EcPoint point = multiplier.transform(spec.getParamSpec(), cofactor);
            if (!point.isInfinity() && multiplier.transform(point, pointOrder).isInfinity()) {
                return point;
            }
        } while(attempts < 10000);

        throw new ProviderException2("Could not generate a base point.");
    }

    /**
     * True when the spec's point (x, y) satisfies y² + xy = x³ + ax² + b, with a from
     * getPrivateParams and b from getPublicParams.
     */
    public boolean supports(AlgorithmSpec spec) {
        FieldElement y = spec.getParamSpec().getY();
        FieldElement x = spec.getParamSpec().getX();
        FieldElement a = spec.getPrivateParams();
        FieldElement b = spec.getPublicParams();
        FieldElement xy = x.multiply(y);
        FieldElement xSquared = x.square();
        FieldElement xSquaredX = xSquared.multiply(x);
        FieldElement ySquared = y.square();
        FieldElement aXSquared = a.multiply(xSquared);
        return ySquared.add(xy).equals(xSquaredX.add(aXSquared).add(b));
    }

    /**
     * The choice bit and x come from two separate random draws. The loop repeats until liftPoint
     * finds a y, and the engine is then built from the coordinates, pointOrder and the int
     * cofactor.
     */
    private AlgorithmSpec generateCurvePoint(KeyInfo curve, BigNum pointOrder, int cofactor) {
        int bit;
        FieldElement x;
        FieldElement y;
        do {
            bit = this.randomFieldElement((Parameters)curve.getPublicKey()).toBigNum().getBit(0);
            x = this.randomFieldElement((Parameters)curve.getPublicKey());
        } while((y = this.liftPoint(curve, x, bit)) == null);

        return EngineFactory2.getInstance().createEngine(curve, x, y, pointOrder, cofactor, false);
    }

    /**
     * Draws a value bounded by the field params' order using randomSource, then converts it with
     * the params' buffer factory.
     */
    private FieldElement randomFieldElement(Parameters fieldParams) {
        BigNum value = KeyFactoryBase.forCurve(ImplementationType.DEFAULT).createPoint();
        BigNum bound = KeyFactoryBase.forCurve(ImplementationType.DEFAULT).createPointFromPoint(fieldParams.getOrder());
        value.assign(this.randomSource, bound);
        return fieldParams.getBufferFactory().createFromBigNum(value);
    }

    /**
     * Solves z² + z = value: a trace other than 0 means no solution, and null is returned. Odd
     * degree uses the half-trace. Even degree needs a helper of trace 1 and builds the root over
     * degree − 1 rounds.
     */
    private FieldElement squareRoot(FieldElement value) {
        if (this.legendreSymbol(value) != 0) {
            return null;
        }
        if ((value.getCurveParams().getDegree() & 1) == 1) {
            return this.oddPower(value);
        } else {
            FieldElement helper;
            do {
                // Random draws repeat until one has trace 1, which the even-degree construction
                // requires.
                helper = this.randomFieldElement((Parameters)value.getCurveParams());
            } while (this.legendreSymbol(helper) != 1);

            FieldElement result = value.getCurveParams().getBufferFactory().createEmpty();
            FieldElement power = value;

            for(int i = 1; i < value.getCurveParams().getDegree(); ++i) {
                FieldElement resultSquared = result.square();
                FieldElement powerSquared = power.square();
                result = resultSquared.add(powerSquared.multiply(helper));
                power = powerSquared.add(value);
            }

            return result;
        }
    }

    private int legendreSymbol(FieldElement value) {
        FieldElement result = value;

        // Computes the trace value + value^2 + ... + value^(2^(size − 1)), 0 or 1. Only the first word
        // of the result is returned.
        for(int i = 1; i < value.getCurveParams().getDegree(); ++i) {
            result = result.square();
            result = result.add(value);
        }

        return result.toBigNum().getWord(0);
    }

    private FieldElement oddPower(FieldElement value) {
        FieldElement result = value;

        // (size − 1)/2 rounds of result = result^4 + value give the half-trace, the sum of
        // value^(4^i) for i up to (size − 1)/2, a root z of z^2 + z = value when the trace is 0.
        for(int i = value.getCurveParams().getDegree() - 1 >>> 1; i > 0; --i) {
            result = result.square();
            result = result.square();
            result = result.add(value);
        }

        return result;
    }
}
