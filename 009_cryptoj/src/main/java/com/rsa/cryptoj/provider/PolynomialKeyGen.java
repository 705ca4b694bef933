package com.rsa.cryptoj.provider;

/**
 * The binary curve generator (its factory is CipherFactory4, its base AbstractEcKeyGenerator and
 * its prime sibling SignerEngine): each candidate is the field GF(2^m)
 * of the degree BinaryCurveCalculator starts its CM search for at the strength (163, 233, 283, 409
 * or 571, the SEC 2 degrees), over the first irreducible trinomial or pentanomial of that degree
 * (Gf2mElement.readRange).
 */
class PolynomialKeyGen extends AbstractEcKeyGenerator {

    PolynomialKeyGen(TxFactory generator, AlgorithmFactory3 pointCodec, PointHandler pointConverter,
            CurveOperations curveOps, KeyFilter validator, FipsContext configuration) {
        super(generator, pointCodec, pointConverter, curveOps, validator, configuration);
    }

    EcCurveParams createCandidate(int strength, ValueBuffer random, int attempts) {
        int degree = strength <= 80 ? 163 : strength <= 112 ? 233 : strength <= 128 ? 283 : strength <= 192 ? 409 : 571;
        int[] terms = JsafeContext.getCurrent().getRandomSource().readRange(random, degree, 1);
        return CipherFactory.getInstance().createParameters(degree, terms);
    }
}
