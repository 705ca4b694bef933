package com.rsa.cryptoj.provider;

/**
 * The prime curves' verifier (the tree lacks it; written from DrbgFactory and its caller
 * AbstractEcKeyGenerator, whose KeyFilter it is, and PssEngineFactory, the prime verifier factory,
 * which names it SignatureEngineBinder): the base point lies on the curve (the point finder's
 * supports) and the prime curve verifier accepts the parameters for the strength.
 */
final class MacDispatcher implements KeyFilter {

    private final AlgorithmFactory3 pointCodec;
    private final FipsContext context;

    MacDispatcher(TxFactory generator, TxFilter filter, AlgorithmFactory3 pointCodec, FipsContext context) {
        this.pointCodec = pointCodec;
        this.context = context;
    }

    public boolean accept(int strength, AlgorithmSpec parameters) {
        return pointCodec.supports(parameters)
                && CurveVerifierFactory.forFieldType(FieldType.PRIME).create(context).verify(strength, parameters);
    }
}
