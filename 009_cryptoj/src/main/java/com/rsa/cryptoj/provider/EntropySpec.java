package com.rsa.cryptoj.provider;

public class EntropySpec extends KeyAgreementBase2 {
    public EntropySpec() {
        // Without an argument, a context from DefaultRandom.getDefault() is used.
        this(DefaultRandom.getDefault());
    }

    public EntropySpec(final FipsContext fipsContext) {
        super(CurveId.MD2, fipsContext);
    }
}
