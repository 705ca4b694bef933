package com.rsa.cryptoj.provider;

/**
 * The base of the curve generation's base point finders (PrimeCurveHelper extends it and fills the
 * AlgorithmFactory3 slot of AbstractEcKeyGenerator; the binary BasePointFinder names it
 * PointFinderBase, its members factory and order): the number factory and the random source they
 * draw from. Base points derived from a seed (deriveKey) are refused, as the generation refuses
 * verifiable curves.
 */
abstract class CurveHelper implements AlgorithmFactory3 {

    KeyFactoryBase numberFactory;
    ValueBuffer randomSource;
    FipsContext context;

    CurveHelper(ValueBuffer random, FipsContext context) {
        this.numberFactory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
        this.randomSource = random;
        this.context = context;
    }

    public EcPoint deriveKey(KeyInfo curve, BigNum cofactor, BigNum order, CipherEngine7 digest, byte[] seed) {
        throw new ProviderException2("Verifiable base points not supported.");
    }
}
