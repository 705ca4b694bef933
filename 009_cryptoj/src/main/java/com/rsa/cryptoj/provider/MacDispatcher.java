package com.rsa.cryptoj.provider;

/**
 * The curve generators' final check of the parameters they generated and the curve verifiers
 * (DrbgFactory and CipherFactory4 make it as their AbstractEcKeyGenerator's KeyFilter, and so do
 * the verifier factories PadSchemeFactory makes, PssEngineFactory, PkcsEngineFactory and
 * OaepEngineFactory): the base point lies on the curve (the point finder's supports)
 * and CurveVerifierFactory's checks for the curve's field (prime, binary of a polynomial basis, ONB)
 * accept the parameters for the strength.
 */
final class MacDispatcher implements KeyFilter {

    private final AlgorithmFactory3 pointCodec;
    private final FipsContext context;

    MacDispatcher(TxFactory generator, TxFilter filter, AlgorithmFactory3 pointCodec, FipsContext context) {
        this.pointCodec = pointCodec;
        this.context = context;
    }

    public boolean accept(int strength, AlgorithmSpec parameters) {
        EcCurveParams field = parameters.getPublicKey();
        FieldType type = field.getFieldType() != FieldType2.BINARY_FIELD ? FieldType.PRIME
                : ((Parameters) field).getBasis().length == 0 ? FieldType.ONB : FieldType.BINARY;
        CurveVerifierFactory.Verifier verifier = CurveVerifierFactory.forFieldType(type).create(context);
        return pointCodec.supports(parameters) && verifier.verify(strength, parameters);
    }
}
