package com.rsa.cryptoj.provider;

/**
 * The binary curves' verifier (the tree lacks it; written from CipherFactory4, which makes it as
 * PolynomialKeyGen's KeyFilter, the verifier factories PkcsEngineFactory and OaepEngineFactory, and
 * its prime sibling MacDispatcher): the base point lies on the curve (the point finder's supports)
 * and CurveVerifierFactory's checks for the field's basis accept the parameters for the strength.
 */
final class EngineBinder implements KeyFilter {

    private final AlgorithmFactory3 pointCodec;
    private final FipsContext context;

    EngineBinder(TxFactory generator, TxFilter filter, AlgorithmFactory3 pointCodec, FipsContext context) {
        this.pointCodec = pointCodec;
        this.context = context;
    }

    public boolean accept(int strength, AlgorithmSpec parameters) {
        CurveVerifierFactory.Verifier verifier = CurveVerifierFactory.forFieldType(
                ((Parameters) parameters.getPublicKey()).getBasis().length == 0 ? FieldType.ONB : FieldType.BINARY)
                .create(context);
        return pointCodec.supports(parameters) && verifier.verify(strength, parameters);
    }
}
