package com.rsa.cryptoj.provider;

/**
 * The binary curve generator's final check of the parameters it generated (the tree lacks it;
 * written from CipherFactory4, which makes it as PolynomialKeyGen's KeyFilter, and from its prime
 * sibling MacDispatcher): the base point lies on the curve (the point finder's supports) and the
 * binary curve verifier accepts the parameters for the strength.
 */
final class EngineBinder implements KeyFilter {

    private final AlgorithmFactory3 pointCodec;
    private final FipsContext context;

    EngineBinder(TxFactory generator, TxFilter filter, AlgorithmFactory3 pointCodec, FipsContext context) {
        this.pointCodec = pointCodec;
        this.context = context;
    }

    public boolean accept(int strength, AlgorithmSpec parameters) {
        return pointCodec.supports(parameters)
                && CurveVerifierFactory.forFieldType(FieldType.BINARY).create(context).verify(strength, parameters);
    }
}
