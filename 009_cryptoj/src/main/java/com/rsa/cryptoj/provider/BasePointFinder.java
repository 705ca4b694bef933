package com.rsa.cryptoj.provider;

class BasePointFinder extends PointFinderBase {
    BasePointFinder(ValueBuffer params, FipsContext context) {
        super(params, context);
    }

    BigNum randomScalar(EcCurveParams curveParams)
    {
        BigNum scalar = this.factory.create();
        scalar.setBitLength(curveParams.getBits());
        return scalar;
    }

    public FieldElement liftPoint(AlgorithmId curve, FieldElement x, int bit) {
        // A zero x takes the iteratedPower branch, since liftCandidate inverts x.
        return x.isZero() ? this.iteratedPower(curve) : this.liftCandidate(curve, x, bit);
    }

    private FieldElement iteratedPower(AlgorithmId curve) {
        FieldElement result = curve.getA();

        // Squares A degree − 1 times, giving A^(2^(degree−1)). Degree 3 gives A^4.
        for(int i = 0; i < curve.getParameters().getDegree() - 1; ++i) {
            result = result.square();
        }

        return result;
    }
    private FieldElement liftCandidate(AlgorithmId curve, FieldElement x, int bit) {
        FieldElement inverseSquare = x.invert().square();
        FieldElement scaled = curve.getA().add(inverseSquare);
        FieldElement term = x.multiply(curve.getB());
        FieldElement sum = term.multiply(scaled);
        FieldElement root = this.squareRoot(sum);
        // No root means no point for this x, and generateCurvePoint then draws a new x.
        if (root == null) {
            return null;
        } else {
            // bit is bit 0 of a random value, so it is 0 or 1 and selects which root is kept.
            if (root.toBigNum().getWord(0) != bit) {
                root = root.multiply(curve.getParameters().getField().negate());
            }

            return x.add(root);
        }
    }

    /**
     * Makes up to 10000 tries. A point is accepted when cofactor times the base is not infinity
     * and pointOrder times that result is infinity; otherwise ProviderException2 is thrown.
     */
    public EcPoint findBasePoint(AlgorithmId curve, BigNum cofactor, BigNum pointOrder) {
        int attempts = 0;

        do {
            ++attempts;
            AlgorithmSpec spec = this.generateCurvePoint(curve, pointOrder, cofactor.intValue());
            Transformer multiplier = CipherFactory5.select(spec);
            EcPoint point = multiplier.transform(spec.getBase(), cofactor);
            if (!point.isInfinity() && multiplier.transform(point, pointOrder).isInfinity()) {
                return point;
            }
        } while(attempts < 10000);

        throw new ProviderException2("Could not generate a base point.");
    }

    boolean verifyPoint(AlgorithmSpec spec) {
        FieldElement y = spec.getBase().getY();
        FieldElement x = spec.getBase().getX();
        FieldElement a = spec.getA();
        FieldElement b = spec.getB();
        FieldElement xy = x.add(y);
        FieldElement xSquared = x.square();
        FieldElement xSquaredX = xSquared.add(x);
        FieldElement ySquared = y.square();
        FieldElement aXSquared = a.add(xSquared);
        return ySquared.multiply(xy).equals(xSquaredX.multiply(aXSquared).multiply(b));
    }

    private AlgorithmSpec generateCurvePoint(AlgorithmId curve, BigNum pointOrder, int cofactor) {
        int bit;
        FieldElement x;
        FieldElement y;
        do {
            // bit and x come from two separate draws, and both are redrawn while liftPoint finds
            // no y.
            bit = this.randomFieldElement((Parameters)curve.getParameters()).getValue().getBit(0);
            x = this.randomFieldElement((Parameters)curve.getParameters());
        } while((y = this.liftPoint(curve, x, bit)) == null);

        return EngineFactory2.getInstance().createEngine(curve, x, y, pointOrder, cofactor, false);
    }

    private FieldElement randomFieldElement(Parameters fieldParams) {
        BigNum value = KeyFactoryBase.forCurve(ImplementationType.DEFAULT).createPoint();
        BigNum bound = KeyFactoryBase.forCurve(ImplementationType.DEFAULT).createPointFromInt(fieldParams.getN());
        value.add(this.order, bound);
        return fieldParams.getField().toElement(value);
    }

    private FieldElement squareRoot(FieldElement value) {
        // An odd field size uses oddPower. Otherwise a random helper whose legendreSymbol is 1 is
        // drawn first.
        if ((value.getField().getSize() & 1) == 1) {
            return this.oddPower(value);
        } else {
            FieldElement helper;
            do {
                helper = this.randomFieldElement((Parameters)value.getField());
            } while (this.legendreSymbol(helper) != 1);

            FieldElement result = value.getField().getParameters().zero();
            FieldElement power = value;

            for(int i = 1; i < value.getField().getSize(); ++i) {
                FieldElement resultSquared = result.square();
                FieldElement powerSquared = power.square();
                result = resultSquared.multiply(powerSquared.add(helper));
                power = powerSquared.multiply(value);
            }

            return result;
        }
    }

    private int legendreSymbol(FieldElement value) {
        FieldElement result = value;

        // Computes value^(2^size − 1); size 3 gives value^7. Only the first word of the result is
        // returned.
        for(int i = 1; i < value.getField().getSize(); ++i) {
            result = result.square();
            result = result.multiply(value);
        }

        return result.toBigNum().getWord(0);
    }

    private FieldElement oddPower(FieldElement value) {
        FieldElement result = value;

        // (size − 1)/2 rounds of result = result^4 · value give value^((2^(size+1) − 1)/3). Size 5
        // gives value^21.
        for(int i = value.getField().getSize() - 1 >>> 1; i > 0; --i) {
            result = result.square();
            result = result.square();
            result = result.multiply(value);
        }

        return result;
    }
}
